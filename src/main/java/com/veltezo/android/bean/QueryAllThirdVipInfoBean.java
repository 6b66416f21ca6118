/*
 * Describes one third-party VIP product: names, subtitle, category, image and agreement links,
 * identifiers, an account type, a button permission code, a buy-button flag and a list of titled
 * introduction sections. Every field is read through a getter with no setter. Only showBuyButton
 * is converted on the way out, from an int code to a boolean.
 */
package com.veltezo.android.bean;

import java.util.List;

public class QueryAllThirdVipInfoBean {


    /**
     * categoryMcName : 会员
     * introduceInfoList : [{"title":"阅读中心","sectionContent":"阅读中心 阅读会员专区 一本书讲透混改制度核心要点"},{"title":"课程大厅","sectionContent":"粉笔视频 未来法官精选课程 广东省考“双培”申论班"}]
     * thirdVipId : 9a77a2db-60f6-11e9-b41f-027e0c924982
     * goodsName : xm123
     * productCode : 12123quantrqwr
     * subtitle : 每年6万元畅听看 限视频、讲座、课程
     * accountType : 分账
     * buttonPermissions : 1
     * agreementName : 喜马拉雅会员协议
     * showBuyButton : 1
     */

    private String categoryMcName;
    private String agreementLink;
    private String transImageLink;
    private String imageLink;
    private String subImageLink;
    private String thirdVipId;
    private String goodsName;
    private String productCode;
    private String subtitle;
    private String accountType;
    private int buttonPermissions;
    private String agreementName;
    private int showBuyButton;
    private List<IntroduceInfoListBean> introduceInfoList;

    /**
     * Returns true only when the stored code equals 1. A code of 0 or 2, or any other value, gives
     * false, and so does the default 0 when the field was never set.
     */
    public boolean getShowBuyButton() {
        return showBuyButton == 1;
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

    /**
     * May return null when no list was set; unlike the list getters in TurnPokerBean, no
     * empty-list default applies here.
     */
    public List<IntroduceInfoListBean> getIntroduceInfoList() {
        return introduceInfoList;
    }

    public String getTransImageLink() {
        return transImageLink;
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

    public String getProductCode() {
        return productCode;
    }

    /**
     * Unlike showBuyButton, this int is returned raw, so the caller must read the code itself.
     */
    public int getButtonPermissions() {
        return buttonPermissions;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * One introduction section: a title and its body text, both read-only strings.
     */
    public static class IntroduceInfoListBean {

        /**
         * title : 阅读中心
         * sectionContent : 阅读中心 阅读会员专区 一本书讲透混改制度核心要点
         */

        private String title;
        private String sectionContent;

        public String getTitle() {
            return title;
        }

        public String getSectionContent() {
            return sectionContent;
        }
    }
}
