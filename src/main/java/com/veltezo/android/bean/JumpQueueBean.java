/*
 * Serializable holder of a pay type, two rank numbers and a money amount, each with a getter and a
 * setter.
 */
package com.veltezo.android.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No explicit serialVersionUID is declared, so the JVM computes one from the class shape, and
 * adding or removing a field stops older serialized instances from reading back.
 */
public class JumpQueueBean implements Serializable {

    private int payType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    private int advanceRank;

    private int rank;

    /**
     * BigDecimal is itself Serializable, so this field does not block serialization; unset it is
     * null.
     */
    private BigDecimal redMoney;

    public int getAdvanceRank() {
        return advanceRank;
    }

    public void setAdvanceRank(int advanceRank) {
        this.advanceRank = advanceRank;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public BigDecimal getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(BigDecimal redMoney) {
        this.redMoney = redMoney;
    }
}
