/*
 * Holds an avatar URL and an info message string, each with a getter and setter that store the
 * value unchanged.
 */
package com.veltezo.android.bean;

public class WheelBean {

    /**
     * infoMessage : 1
     */

    private String avatarUrl;
    private String infoMessage;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }
}
