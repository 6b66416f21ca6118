package com.veltezo.android.ui.vip.is.detail.entity;

/**
 * One row of the VIP exchange records: the right, the account it went to, when, and how many
 * vouchers it cost.
 */
public class ExchangeRecord {
    private String imageUrl;
    private String name;
    private String subtitle;
    private String accountTitle;
    private String accountNumber;
    private String time;
    private int count;

    public ExchangeRecord(String imageUrl, String name, String subtitle, String accountTitle,
                          String accountNumber, String time, int count) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.subtitle = subtitle;
        this.accountTitle = accountTitle;
        this.accountNumber = accountNumber;
        this.time = time;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }
}
