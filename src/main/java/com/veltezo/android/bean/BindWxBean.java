/*
 * Response envelope with a code, a message and nested data holding a status and an account record.
 * Every field is public and mutable, with no accessors or checks.
 */
package com.veltezo.android.bean;

public class BindWxBean {

    /**
     * Null until assigned, so readers must check it before reaching into account.
     */
    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {

        public AccountBean account;
        public int status;

        public static class AccountBean {

            public String authToken;
            public String accessToken;
            public String avatarUrl;
            public String gender;
            public int id;
            public String invoiceCode;
            public String nickName;
            public String openId;
            public String phone;
            public String smsCode;
            public String unionId;
            public String wxCity;
        }
    }
}
