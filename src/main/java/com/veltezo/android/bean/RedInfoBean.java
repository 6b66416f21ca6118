/*
 * A red-packet state record: BigDecimal current and total amounts, int counters and codes, an
 * Object msg and an int redpackType. Each field has a getter and setter that store and return the
 * value unchanged. Nothing here computes one field from another or checks ranges.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;

public class RedInfoBean {

    /**
     * redPack : 98.00
     * redPackTotal : 200.00
     * redPackPower : 97
     * redPackBase : 13
     * friendNum : 13
     * ifVip : 2
     * currTimes : 11
     * msg : Null
     * redPackStatus : 0
     * moneyTransferRecordId : 1
     * redpackType 1总余额，2收益红包，3本金红包，4本金收益红包
     */

    private BigDecimal redPack;
    /**
     * Kept separately from redPack; the class does not require redPack to be at most redPackTotal
     * (98.00 of 200.00 in the sample).
     */
    private BigDecimal redPackTotal;
    /**
     * redPackPower and redPackBase are ints, so they cannot hold fractions.
     */
    private int redPackPower;
    private int redPackBase;
    private int friendNum;
    /**
     * ifVip is an int code, not a boolean; the sample shows 2, so it cannot be read as a 0/1 flag.
     */
    private int ifVip;
    private int currTimes;
    /**
     * Typed Object; the sample shows the text Null, so a caller must check the runtime type before
     * treating it as a string.
     */
    private Object msg;
    private int redPackStatus;
    private int moneyTransferRecordId;
    /**
     * The codes 1 to 4 are listed in the doc comment. Nothing here checks that range, and an unset
     * field reads 0, which matches none of them.
     */
    private int redpackType;

    public int getRedpackType() {
        return redpackType;
    }

    public void setRedpackType(int redpackType) {
        this.redpackType = redpackType;
    }

    public BigDecimal getRedPack() {
        return redPack;
    }

    public void setRedPack(BigDecimal redPack) {
        this.redPack = redPack;
    }

    public BigDecimal getRedPackTotal() {
        return redPackTotal;
    }

    public void setRedPackTotal(BigDecimal redPackTotal) {
        this.redPackTotal = redPackTotal;
    }

    public int getRedPackPower() {
        return redPackPower;
    }

    public void setRedPackPower(int redPackPower) {
        this.redPackPower = redPackPower;
    }

    public int getRedPackBase() {
        return redPackBase;
    }

    public void setRedPackBase(int redPackBase) {
        this.redPackBase = redPackBase;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getIfVip() {
        return ifVip;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    public int getCurrTimes() {
        return currTimes;
    }

    public void setCurrTimes(int currTimes) {
        this.currTimes = currTimes;
    }

    /**
     * Returns the Object as assigned, or null if it was never set.
     */
    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getRedPackStatus() {
        return redPackStatus;
    }

    public void setRedPackStatus(int redPackStatus) {
        this.redPackStatus = redPackStatus;
    }

    public int getMoneyTransferRecordId() {
        return moneyTransferRecordId;
    }

    public void setMoneyTransferRecordId(int moneyTransferRecordId) {
        this.moneyTransferRecordId = moneyTransferRecordId;
    }
}
