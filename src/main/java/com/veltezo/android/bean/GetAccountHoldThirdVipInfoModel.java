/*
 * Groups an amount with two lists of the same item type, one for items that can be used and one
 * for items that need sharing. Every field is read-only here.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class GetAccountHoldThirdVipInfoModel {
    /**
     * Unset, this is null rather than zero.
     */
    private BigDecimal toSaveAmount;
    private List<NeedShareListBean> canUseList;
    private List<NeedShareListBean> needShareList;

    public BigDecimal getToSaveAmount() {
        return toSaveAmount;
    }

    public List<NeedShareListBean> getCanUseList() {
        return canUseList;
    }

    public List<NeedShareListBean> getNeedShareList() {
        return needShareList;
    }

    /**
     * Shared element type of both lists; an item holds no flag of its own, so which list it sits
     * in is what separates the two cases.
     */
    public static class NeedShareListBean {
        /**
         * 图画链接
         */
        private String imageLink;
        private String goodsName;
        private String subtitle;
        /**
         * Both ids are strings with no setters, so they stay null unless other code fills them.
         */
        private String thirdVipId;
        private String productCode;

        public String getImageLink() {
            return imageLink;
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

        public String getProductCode() {
            return productCode;
        }
    }
}
