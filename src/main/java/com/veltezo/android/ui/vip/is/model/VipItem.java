package com.veltezo.android.ui.vip.is.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the VIP holdings list. The no-arg item is the divider row (type 0) between usable
 * rights and rights still to be shared; every other item is a right (type 1).
 */
public class VipItem implements MultiItemEntity {
    private int itemType;
    private String thirdVipId;
    private String image;
    private String name;
    private String content;
    private boolean shared;
    private String productCode;

    public VipItem() {
        this.itemType = 0;
    }

    public VipItem(String thirdVipId, String image, String name, String content, boolean shared,
                   String productCode) {
        this.itemType = 1;
        this.thirdVipId = thirdVipId;
        this.image = image;
        this.name = name;
        this.content = content;
        this.shared = shared;
        this.productCode = productCode;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getThirdVipId() {
        return thirdVipId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    /** True for a right that must still be shared before it can be used. */
    public boolean isShared() {
        return shared;
    }

    public String getProductCode() {
        return productCode;
    }
}
