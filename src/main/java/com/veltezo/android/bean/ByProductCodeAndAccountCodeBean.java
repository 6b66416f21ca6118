package com.veltezo.android.bean;

/**
 * Read-only record of one item tied to an account: cost, image link, names, account number and
 * type, creation time and status.
 */
public class ByProductCodeAndAccountCodeBean {

    /**
     * No setter or constructor fills these fields here, so unset ints read 0 and unset strings
     * read null, and callers should handle both before display.
     */
    private int costNum;

    private String imageLink;

    private String goodsName;

    private String subtitle;

    private String accountNumber;

    private String createTime;

    private int status;

    private String accountType;

    public int getCostNum() {
        return costNum;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getAccountType() {
        return accountType;
    }

}
