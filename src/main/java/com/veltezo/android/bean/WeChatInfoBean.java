package com.veltezo.android.bean;

import java.io.Serializable;

/**
 * WeChat login result. register 1: no account is bound to this WeChat yet (msg explains, the
 * profile fields are used to bind); otherwise the account fields hold the logged-in session.
 * Serializable because it is passed to WeChatBindActivity as an extra.
 */
public class WeChatInfoBean implements Serializable {
    private int register;
    private String msg;
    private String unionId;
    private String openId;
    private int gender;
    private String nickName;
    private String avatarUrl;
    private String wxCity;
    private String authToken;
    private String phone;
    private int accountId;
    private String accountCode;

    public int getRegister() {
        return register;
    }

    public String getMsg() {
        return msg;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public int getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getWxCity() {
        return wxCity;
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

    @Override
    public String toString() {
        return "WeChatInfoBean{register=" + register + ", nickName=" + nickName + ", openId=" + openId
                + ", unionId=" + unionId + ", accountId=" + accountId + "}";
    }
}
