/*
 * Holds one withdrawal option: the icon, title and content shown in its row, a selected flag, an
 * enabled flag, a remark, and amount, balance and fee as BigDecimal values. All are set once
 * through the constructor, except selection.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.bean;

import java.math.BigDecimal;

public class WithdrawalItem {
    private int iconRes;
    private String title;
    private String content;
    /**
     * Selection is the only field with a setter, so it can change after construction; the adapter
     * picks its marker image from it.
     */
    private boolean selected;
    private boolean enabled;
    private String remark;

    /**
     * The constructor stores these exactly as given, so any of them may be null.
     */
    private BigDecimal amount, balance, fee;

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public WithdrawalItem(int iconRes, String title, String content, boolean selected, boolean enabled, String remark, BigDecimal amount, BigDecimal balance, BigDecimal fee) {
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.selected = selected;
        this.enabled = enabled;
        this.remark = remark;
        this.amount = amount;
        this.balance = balance;
        this.fee = fee;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getRemark() {
        return remark;
    }
}
