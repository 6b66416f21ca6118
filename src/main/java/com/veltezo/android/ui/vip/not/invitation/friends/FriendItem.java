package com.veltezo.android.ui.vip.not.invitation.friends;

/**
 * An invited friend: name, phone number, first login time and the time the share succeeded
 * (either time may be empty).
 */
public class FriendItem {
    private String name;
    private String number;
    private String time;
    private String vipTime;

    public FriendItem(String name, String number, String time, String vipTime) {
        this.name = name;
        this.number = number;
        this.time = time;
        this.vipTime = vipTime;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public String getVipTime() {
        return vipTime;
    }
}
