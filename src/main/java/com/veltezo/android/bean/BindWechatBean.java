/*
 * Read-only holder with no setters: each field keeps its default (null, 0 or false) unless set
 * when the response is parsed.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;

/**
 * Account created or linked by the WeChat bind: same shape as LoginBean. scholarshipValue is in
 * fen.
 */
public class BindWechatBean {
    private String authToken;
    private String phone;
    private int accountId;
    private String accountCode;
    private boolean isVIP;
    /**
     * An int flag, not a boolean, so callers compare it with a number.
     */
    private int isShowScholarship;
    /**
     * BigDecimal keeps the fen amount exact; dividing by 100 gives yuan.
     */
    private BigDecimal scholarshipValue;

    public String getAuthToken() {
        return authToken;
    }

    public String getPhone() {
        return phone;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public int getIsShowScholarship() {
        return isShowScholarship;
    }

    public BigDecimal getScholarshipValue() {
        return scholarshipValue;
    }
}
