package com.veltezo.android.bean;

import java.math.BigDecimal;

/**
 * VIP price texts and the inviter shown in the pay sheet (beInvited 1 = invited by parentName).
 */
public class VipTextBean {
    private BigDecimal payPrice;
    private BigDecimal originalPrice;
    private int beInvited;
    private String parentName;
    private String avatarUrl;

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public int getBeInvited() {
        return beInvited;
    }

    public String getParentName() {
        return parentName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
