/*
 * Read-only holder for a summary amount and count plus a list of item records, each item carrying
 * names, a product code, two image links, an id, two prices and an agreement name and link.
 * Neither class declares setters or a constructor, so values can only arrive from outside, for
 * example through reflection; otherwise every reference stays null and vipCount stays 0.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class WueryAllShowThirdVipInfoBean {
    /**
     * BigDecimal keeps decimal amounts exact; compare values with compareTo, since equals also
     * compares scale.
     */
    private BigDecimal vipTotalAmount;
    private int vipCount;
    /**
     * Null until assigned; callers must handle null as well as an empty list.
     */
    private List<AllThirdVipInfoListBean> allThirdVipInfoList;

    public BigDecimal getVipTotalAmount() {
        return vipTotalAmount;
    }

    public int getVipCount() {
        return vipCount;
    }

    public List<AllThirdVipInfoListBean> getAllThirdVipInfoList() {
        return allThirdVipInfoList;
    }

    /**
     * Static, so items can be created without an outer instance.
     */
    public static class AllThirdVipInfoListBean {
        private String categoryMcName;
        private String accountType;
        private String productCode;
        private String imageLink;
        private String subImageLink;
        private String goodsName;
        private String subtitle;
        private String thirdVipId;
        private BigDecimal originPrice;
        private BigDecimal priceSell;
        private String agreementName;
        private String agreementLink;

        public String getCategoryMcName() {
            return categoryMcName;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getImageLink() {
            return imageLink;
        }

        public String getSubImageLink() {
            return subImageLink;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getThirdVipId() {
            return thirdVipId;
        }

        public BigDecimal getOriginPrice() {
            return originPrice;
        }

        public BigDecimal getPriceSell() {
            return priceSell;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public String getAgreementLink() {
            return agreementLink;
        }
    }
}
