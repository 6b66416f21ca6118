/*
 * Read-only record of an invited friend: nickname, phone, and first-login and share-success times,
 * all unparsed strings. With no setters, unset fields stay null.
 */
package com.veltezo.android.bean;

public class QueryInviteFriendsBean {

    /**
     * nickName : 孙二娘
     * firstLoginTime : 2019-08-08 11:07:15
     * shareSuccessTime : 2019-08-08 11:07:15
     */

    private String nickName;
    private String phone;
    private String firstLoginTime;
    private String shareSuccessTime;

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstLoginTime() {
        return firstLoginTime;
    }

    public String getShareSuccessTime() {
        return shareSuccessTime;
    }
}
