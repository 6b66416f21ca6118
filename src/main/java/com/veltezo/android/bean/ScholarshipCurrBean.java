/*
 * Read-only holder of the current round; the three times stay strings, so callers parse them with
 * the stated pattern.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;

/**
 * Current scholarship round: times as "yyyy-MM-dd HH:mm:ss", moneyNum handed out over
 * durationTime seconds.
 */
public class ScholarshipCurrBean {
    private String currTime;
    private String startTime;
    private String endTime;
    /**
     * BigDecimal keeps the amount exact for handing out over durationTime.
     */
    private BigDecimal moneyNum;
    private int durationTime;

    public String getCurrTime() {
        return currTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public BigDecimal getMoneyNum() {
        return moneyNum;
    }

    public int getDurationTime() {
        return durationTime;
    }

    /**
     * Prints all five fields; null fields appear as "null".
     */
    @Override
    public String toString() {
        return "ScholarshipCurrBean{currTime=" + currTime + ", startTime=" + startTime + ", endTime=" + endTime
                + ", moneyNum=" + moneyNum + ", durationTime=" + durationTime + "}";
    }
}
