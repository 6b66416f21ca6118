/*
 * Read-only row of a bill-flow page: a BigDecimal money amount, the creation time as a string, a
 * change reason, an int change type with its description, a trade number and a videoWatchPower
 * string.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;

public class PageQueryBillFlowInfoBean {


    /**
     * money : 1.00
     * createTime : 2018-02-21 12:12:12
     * changeReason : 分享对好友支持阅读黑卡
     * changeType : 12
     * tradeNumber : 1200110128764238750
     * changeTypeDesc : 好友激活服务
     */

    private BigDecimal money;
    private String createTime;
    private String changeReason;
    /**
     * changeType is an int code and changeTypeDesc is the text that comes with it; the class never
     * maps one to the other.
     */
    private int changeType;
    /**
     * tradeNumber is kept as a String, so its digits are never parsed or bounded by a numeric
     * type.
     */
    private String tradeNumber;
    private String changeTypeDesc;
    private String videoWatchPower;

    public String getVideoWatchPower() {
        return videoWatchPower;
    }

    public String getChangeReason() {
        return changeReason;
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

    public BigDecimal getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
