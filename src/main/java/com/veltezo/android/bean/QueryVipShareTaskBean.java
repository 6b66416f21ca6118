package com.veltezo.android.bean;

/**
 * Progress of a VIP share task: progressBar in percent, num friends invited so far, and the
 * latest friend who helped.
 */
public class QueryVipShareTaskBean {
    private double progressBar;
    private int num;
    private String avatarUrl;
    private String nickName;

    public double getProgressBar() {
        return progressBar;
    }

    public int getNum() {
        return num;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
