package com.veltezo.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Order to pay for VIP: alipayStr is the Alipay order string, nonceStr the WeChat pay request.
 * isOpenWechatOrAliPay false means the chosen channel is not available.
 */
public class PayInfoBean {
    private boolean isOpenWechatOrAliPay;
    private String alipayStr;
    private NonceStrBean nonceStr;

    public boolean isIsOpenWechatOrAliPay() {
        return isOpenWechatOrAliPay;
    }

    public String getAlipayStr() {
        return alipayStr;
    }

    public NonceStrBean getNonceStr() {
        return nonceStr;
    }

    /**
     * WeChat pay request fields. JSON key "package" is a Java keyword, so it is read into
     * packageX (the key "packageX" is accepted too).
     */
    public static class NonceStrBean {
        private String appId;
        private String partnerId;
        @SerializedName(value = "package", alternate = {"packageX"})
        private String packageX;
        private String nonceStr;
        private String sign;
        private String prepayId;
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getSign() {
            return sign;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
