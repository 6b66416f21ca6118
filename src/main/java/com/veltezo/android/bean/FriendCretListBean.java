/*
 * Holds a list of friend records together with a completion flag and a money amount. The outer
 * bean has setters for the list and the flag but only a getter for money, so money stays null
 * unless other code fills it. Each nested friend record is a fully mutable set of string fields
 * with a getter and setter per field.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class FriendCretListBean {
    /**
     * An int, so an unset flag reads 0; its setter accepts any value with no range check.
     */
    private int certComplete;
    private List<FriendListBean> friendList;
    /**
     * BigDecimal keeps the amount exact with no binary rounding, but when unset it is null rather
     * than zero, so arithmetic on it needs a null check first.
     */
    private BigDecimal money;

    public List<FriendListBean> getFriendList() {
        return friendList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getFriendList, and passing null makes the getter return null.
     */
    public void setFriendList(List<FriendListBean> friendList) {
        this.friendList = friendList;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public int getCertComplete() {
        return certComplete;
    }

    public void setCertComplete(int certComplete) {
        this.certComplete = certComplete;
    }

    /**
     * One friend entry; ids are strings, so compare them with equals, not ==.
     */
    public static class FriendListBean {
        private String createTime;
        private String id;
        private String currUserId;
        private String friendUserId;
        private String friendWxUnionid;
        private String friendWxAvatarUrl;
        private String friendWxNickName;
        private String invoiceId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCurrUserId() {
            return currUserId;
        }

        public void setCurrUserId(String currUserId) {
            this.currUserId = currUserId;
        }

        public String getFriendUserId() {
            return friendUserId;
        }

        public void setFriendUserId(String friendUserId) {
            this.friendUserId = friendUserId;
        }

        public String getFriendWxUnionid() {
            return friendWxUnionid;
        }

        public void setFriendWxUnionid(String friendWxUnionid) {
            this.friendWxUnionid = friendWxUnionid;
        }

        public String getFriendWxAvatarUrl() {
            return friendWxAvatarUrl;
        }

        public void setFriendWxAvatarUrl(String friendWxAvatarUrl) {
            this.friendWxAvatarUrl = friendWxAvatarUrl;
        }

        public String getFriendWxNickName() {
            return friendWxNickName;
        }

        public void setFriendWxNickName(String friendWxNickName) {
            this.friendWxNickName = friendWxNickName;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }
    }
}
