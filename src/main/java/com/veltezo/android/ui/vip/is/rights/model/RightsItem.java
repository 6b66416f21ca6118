package com.veltezo.android.ui.vip.is.rights.model;

/**
 * A third-party VIP right as the VIP screens show it. description is the long introduction text
 * (null where a screen has none); available is cleared once the right has been received.
 */
public class RightsItem {
    private String id;
    private String imageUrl;
    private String title;
    private String subtitle;
    private String subImageUrl;
    private boolean available;
    private CharSequence description;
    private String accountType;
    private String productCode;
    private String categoryMcName;
    private String agreementName;
    private String agreementLink;
    private boolean showBuyButton;

    public RightsItem(String id, String imageUrl, String title, String subtitle, String subImageUrl,
                      boolean available, CharSequence description, String accountType,
                      String productCode, String categoryMcName, String agreementName,
                      String agreementLink, boolean showBuyButton) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.subImageUrl = subImageUrl;
        this.available = available;
        this.description = description;
        this.accountType = accountType;
        this.productCode = productCode;
        this.categoryMcName = categoryMcName;
        this.agreementName = agreementName;
        this.agreementLink = agreementLink;
        this.showBuyButton = showBuyButton;
    }

    /** Third-party VIP id the rights screens select their initial page by. */
    public String getPositionId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageLink() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The introduction text, or the subtitle when the item has none.
     */
    public CharSequence getContent() {
        return description != null ? description : subtitle;
    }

    public boolean hasPermission() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isShowBuyButton() {
        return showBuyButton;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getProductCode() {
        return productCode;
    }

    /** Product code the rights detail screen queries its records by. */
    public String getDetailCode() {
        return productCode;
    }

    /** Shown as the note of the phone receive dialog. */
    public String getNote() {
        return categoryMcName;
    }

    public String getAgreementTitle() {
        return agreementName;
    }

    public String getAgreementUrl() {
        return agreementLink;
    }
}
