/*
 * Holds one VIP offer as read-only data: icon address, member title, privilege text, price,
 * product and account codes, a subject name and an agreement name and link. Every field is set
 * once by the constructor and is only read through getters, since there are no setters. It
 * implements Serializable, so an instance can be put into an Intent or Bundle extra.
 */
package com.veltezo.android.ui.home.mine_center.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * VIP图标
 */
public class VipIconModel implements Serializable {
    private String id;// ID
    private String icon;// 图标地址
    private String name;// 会员称呼
    private String content;//会员特权
    /**
     * BigDecimal keeps the price exact, so a value such as 19.90 is not rounded as a double would
     * be.
     */
    private BigDecimal amount;//售价
    private String productCode;//产品编码
    private String accountType;//账号类型
    private String categoryMcName;//能量站名称（科目）
    private String agreementName;//协议名称
    private String agreementLink;//协议连接

    /**
     * Arguments are positional and most share the String type, so swapping two of them, such as
     * agreementName and agreementLink, still compiles.
     */
    public VipIconModel(String id, String icon, String name, String content, BigDecimal amount,String productCode,
                        String accountType,String categoryMcName,String agreementName,String agreementLink) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.content = content;
        this.amount = amount;
        this.productCode = productCode;
        this.accountType = accountType;
        this.categoryMcName = categoryMcName;
        this.agreementName = agreementName;
        this.agreementLink = agreementLink;
    }

    public String getCategoryMcName() {
        return categoryMcName;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public String getAgreementLink() {
        return agreementLink;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
