/*
 * Holds one redeemed-right row as four Strings set in the constructor and returned unchanged by
 * the getters. Nothing is parsed or checked, so number is shown in whatever form it was given.
 */
package com.veltezo.android.ui.vip.not.invitation.invite.record;

/**
 * One redeemed right: product image and name, the formatted account number and when.
 */
public class RecordItem {
    private String imageLink;
    private String name;
    private String number;
    private String createTime;

    public RecordItem(String imageLink, String name, String number, String createTime) {
        this.imageLink = imageLink;
        this.name = name;
        this.number = number;
        this.createTime = createTime;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getCreateTime() {
        return createTime;
    }
}
