/*
 * Read-only consumption record holding a product name, an account number, a square image link and
 * a creation time, all strings.
 */
package com.veltezo.android.bean;

public class QueryConsumeRecordBean {

    /**
     * productName : 九月份常用的文件
     * number : 3
     * createTime : 2019-08-08 11:07:15
     */

    private String productName;
    private String accountNumber;
    private String squareImageLink;
    private String createTime;

    public String getProductName() {
        return productName;
    }

    /**
     * Returns the accountNumber field, since the class has no separate number field.
     */
    public String getNumber() {
        return accountNumber;
    }

    public String getSquareImageLink() {
        return squareImageLink;
    }

    public String getCreateTime() {
        return createTime;
    }
}
