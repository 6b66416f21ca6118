/*
 * Holds one buyResult, kept as text rather than a boolean.
 */
package com.veltezo.android.bean;

public class QueryBuyResultBean {

    /**
     * buyResult : false
     */

    private String buyResult;

    public String getBuyResult() {
        return buyResult;
    }
}
