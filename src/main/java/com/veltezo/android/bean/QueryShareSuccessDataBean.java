/*
 * Holds two int counters, shareNum and consumeNum, each 0 when unset.
 */
package com.veltezo.android.bean;

public class QueryShareSuccessDataBean {

    /**
     * shareNum : 1
     * consumeNum : 0
     */

    private int shareNum;
    private int consumeNum;

    public int getShareNum() {
        return shareNum;
    }

    public int getConsumeNum() {
        return consumeNum;
    }
}
