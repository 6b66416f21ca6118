/*
 * A user profile: VIP flag, avatar, phone, nickname, isBindWeChat flag, invite code and link,
 * BigDecimal cash and scholarship amounts, and VIP-related values. Most getters return fields
 * unchanged, but three convert: vipUseableNum to text, cfVip to a boolean and moneyBackVip to a
 * non-null string.
 */
package com.veltezo.android.bean;

import android.text.TextUtils;

import java.math.BigDecimal;

public class UserInfoBean {
    /**
     * isVIP : false
     */
    private boolean isVIP;
    private String avatarUrl;
    private String phone;
    private String nickName;
    private boolean isBindWeChat;
    private String inviteCode;
    private BigDecimal cashAmount;
    private BigDecimal scholarshipAmount;
    private String vipInvalidTime;
    private int vipUseableNum;
    private String cfVip;//是否为免费VIP
    private String moneyBackVip;//返款VIP倒计时 是“”为false 不是为true
    private String inviteLink;
    /**
     * Converts the int to its decimal text, so 3 becomes "3" and an unset field gives "0".
     */
    public String getVipUseableNum() {
        return String.valueOf(vipUseableNum);
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMoneyBackVip() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so this getter never
        // returns null.
        if (TextUtils.isEmpty(moneyBackVip)){
            return "";
        }else{
            return moneyBackVip;
        }
    }

    public boolean isCfVip() {
        // Null or empty gives false. Otherwise it is true only on an exact, case-sensitive match
        // with YES, so yes or a padded YES gives false.
        if (TextUtils.isEmpty(cfVip)){
            return false;
        }else{
            return cfVip.equals("YES")?true:false;
        }
    }

    public String getVipInvalidTime() {
        return vipInvalidTime;
    }

    public BigDecimal getScholarshipAmount() {
        return scholarshipAmount;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public boolean isIsBindWeChat() {
        return isBindWeChat;
    }

    public void setIsBindWeChat(boolean isBindWeChat) {
        this.isBindWeChat = isBindWeChat;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Named isVip while the field is isVIP; the class has no setter for it.
     */
    public boolean isVip() {
        return isVIP;
    }
}
