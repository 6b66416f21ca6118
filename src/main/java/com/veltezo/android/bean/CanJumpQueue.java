package com.veltezo.android.bean;

/**
 * Jump-the-queue state: rest/total jumps left today and the friend whose help allows a jump.
 */
public class CanJumpQueue {
    private int restJumpQueueTimes;
    private int jumpQueueCount;
    private boolean isCanJumpQueue;
    private String nickName;
    private String avatarUrl;

    public int getRestJumpQueueTimes() {
        return restJumpQueueTimes;
    }

    public int getJumpQueueCount() {
        return jumpQueueCount;
    }

    public boolean isIsCanJumpQueue() {
        return isCanJumpQueue;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
