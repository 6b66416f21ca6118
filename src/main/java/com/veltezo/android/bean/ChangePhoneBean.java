package com.veltezo.android.bean;

/**
 * Account after a phone change; the server issues a new authToken with it.
 */
public class ChangePhoneBean {
    private int accountId;
    private String accountCode;
    private String phone;
    private String authToken;

    public int getAccountId() {
        return accountId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getAuthToken() {
        return authToken;
    }
}
