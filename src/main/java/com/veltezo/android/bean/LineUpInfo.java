/*
 * Holds a queue-position record: an int rank, VIP and jump-eligibility flags, an int count of
 * jumps already used today, a show-jump flag and a BigDecimal money amount. Several fields have
 * two accessor pairs with different names, and both pairs of a field read and write the same
 * storage, so a value set through one is seen through the other.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;

public class LineUpInfo {
    /**
     * rank : 1
     * isVIP : false
     * canJumpQueue : true
     * toDayAlreadyJumpQueue : 0
     * isShowJump : true
     * money : 1.23
     * isCanJumpQueue : true
     */
    private int rank;
    private boolean isVIP;
    private boolean isCanJumpQueue;
    private int toDayAlreadyJumpQueue;
    private boolean isShowJump;
    private BigDecimal money;
    public boolean isIsShowJump() {
        return isShowJump;
    }

    public void setIsShowJump(boolean isShowJump) {
        this.isShowJump = isShowJump;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public boolean isIsCanJumpQueue() {
        return isCanJumpQueue;
    }

    public void setIsCanJumpQueue(boolean isCanJumpQueue) {
        this.isCanJumpQueue = isCanJumpQueue;
    }


    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isIsVIP() {
        return isVIP;
    }

    public void setIsVIP(boolean isVIP) {
        this.isVIP = isVIP;
    }

    /**
     * Reads the same field as isIsCanJumpQueue, and setCanJumpQueue writes it, so either pair may
     * be used.
     */
    public boolean isCanJumpQueue() {
        return isCanJumpQueue;
    }

    public void setCanJumpQueue(boolean isCanJumpQueue) {
        this.isCanJumpQueue = isCanJumpQueue;
    }

    /**
     * Shares isVIP with isIsVIP and setIsVIP.
     */
    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    /**
     * Returns the int count despite the is- prefix, and 0 when it was never set.
     */
    public int isToDayAlreadyJumpQueue() {
        return toDayAlreadyJumpQueue;
    }

    public void setToDayAlreadyJumpQueue(int toDayAlreadyJumpQueue) {
        this.toDayAlreadyJumpQueue = toDayAlreadyJumpQueue;
    }

    /**
     * Shares isShowJump with isIsShowJump and setIsShowJump.
     */
    public boolean isShowJump() {
        return isShowJump;
    }

    public void setShowJump(boolean showJump) {
        isShowJump = showJump;
    }
}
