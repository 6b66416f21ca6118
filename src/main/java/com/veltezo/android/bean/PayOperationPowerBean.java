/*
 * Describes which payment channels are offered. For weChat and ali each, it holds an int switch, a
 * BigDecimal total and a BigDecimal begin/end range, plus a defaultSelect string and an int
 * jhtBalance. It has getters only.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;

public class PayOperationPowerBean {

    /**
     * weChatPay : 1
     * aliRangeEnd : 10.00
     * aliRangeBegin : 5.00
     * aliPay : 1
     * weChatRangeBegin : 5.00
     * weChatRangeEnd : 10.00
     * defaultSelect : 2
     */

    private int weChatPay;
    private BigDecimal weChatPayTotal;
    /**
     * The range bounds are BigDecimal, so amounts such as 5.00 and 10.00 keep their two-place
     * scale. The class does not check that begin is at most end.
     */
    private BigDecimal aliRangeEnd;
    private BigDecimal aliRangeBegin;
    private int aliPay;
    private BigDecimal aliPayTotal;
    private BigDecimal weChatRangeBegin;
    private BigDecimal weChatRangeEnd;
    /**
     * A String even though the sample shows a number, so it must be compared as text, not as an
     * int.
     */
    private String defaultSelect;
    private int jhtBalance;

    public String getDefaultSelect() {
        return defaultSelect;
    }

    public int getWeChatPay() {
        return weChatPay;
    }

    public BigDecimal getWeChatPayTotal() {
        return weChatPayTotal;
    }

    public BigDecimal getWeChatRangeBegin() {
        return weChatRangeBegin;
    }

    public BigDecimal getWeChatRangeEnd() {
        return weChatRangeEnd;
    }

    public int getAliPay() {
        return aliPay;
    }

    public BigDecimal getAliPayTotal() {
        return aliPayTotal;
    }

    public BigDecimal getAliRangeBegin() {
        return aliRangeBegin;
    }

    public BigDecimal getAliRangeEnd() {
        return aliRangeEnd;
    }

    public int getJhtBalance() {
        return jhtBalance;
    }
}
