package com.veltezo.android.bean;

import java.math.BigDecimal;

/**
 * Result of the SMS-code login: only success "1" counts as logged in, otherwise msg is shown.
 * scholarshipValue is in fen. The public data field is the legacy account envelope read by
 * SavePersonDataUtil / SaveWXDataUtil; the new API leaves it null.
 */
public class LoginBean {
    private String success;
    private String msg;
    private String authToken;
    private String phone;
    private int accountId;
    private String accountCode;
    private boolean isVIP;
    private int isShowScholarship;
    private BigDecimal scholarshipValue;

    public DataBean data;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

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

    public static class DataBean {
        public int id;
        public String phone;
        public String authToken;
        public String accessToken;
        public String unionId;
        public String openId;
        public String nickName;
        public String avatarUrl;
        public String gender;
        public String wxCity;
    }
}
