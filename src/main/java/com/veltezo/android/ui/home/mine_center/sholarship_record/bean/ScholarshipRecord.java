/*
 * A row of the scholarship record list. All eight values are set once by the constructor and only
 * read through the getters, in the same order as the arguments.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.bean;

/**
 * One bill-flow row of the scholarship records; amount is already formatted for display.
 */
public class ScholarshipRecord {
    private String changeReason;
    /**
     * A flag of its own, separate from amount, which is held as text.
     */
    private boolean positive;
    private String amount;
    /**
     * Numeric change type; changeTypeDesc holds its text beside it.
     */
    private int changeType;
    private String changeTypeDesc;
    private String tradeNumber;
    private String createTime;
    /**
     * Held as text, like amount.
     */
    private String videoWatchPower;

    public ScholarshipRecord(String changeReason, boolean positive, String amount, int changeType,
                             String changeTypeDesc, String tradeNumber, String createTime,
                             String videoWatchPower) {
        this.changeReason = changeReason;
        this.positive = positive;
        this.amount = amount;
        this.changeType = changeType;
        this.changeTypeDesc = changeTypeDesc;
        this.tradeNumber = tradeNumber;
        this.createTime = createTime;
        this.videoWatchPower = videoWatchPower;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public boolean isPositive() {
        return positive;
    }

    public String getAmount() {
        return amount;
    }

    public int getChangeType() {
        return changeType;
    }

    public String getChangeTypeDesc() {
        return changeTypeDesc;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoWatchPower() {
        return videoWatchPower;
    }
}
