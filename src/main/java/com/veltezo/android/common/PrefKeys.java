/*
 * Holds string keys for values kept in SPUtils preferences, and AccountParams reads the phone,
 * accountId and authToken entries through them. Keys must stay distinct and stable, since a
 * changed string no longer finds data saved under the old one.
 */
package com.veltezo.android.common;

/**
 * 类描述: 保存首选项的键值
 */
public class PrefKeys {

    // 设备token
    public static final String deviceToken = "device_token";
    public static final String selectorId = "selector_id";
    // 是否首次进入首页
    public static final String isHomeFirst = "is_home_first";
    // 视屏提示
    public static final String videoTip = "video_tip";
    // 视屏提示时间
    public static final String videoTipTime = "video_tip_time";
    // 视频时长
    public static final String videoDuration = "video_duration";
    // 是否展示购买会员
    public static final String isShowBuyVip = "is_show_buy_vip";


    /**
     * 会员情况
     */
    // 用户刚登陆时间
    public static final String justLoginTime = "just_login_time";
    // 是否展示刚登陆
    public static final String isShowJustLogin = "is_show_just_login";
    // 会员的到期时间
    public static final String vipTime = "vip_time";
    // 是否是会员
    public static final String isVip = "is_vip";
    // 是否是CF会员
    public static final String isCfVip = "is_cf_vip";
    // 是否是退款会员
    public static final String isMoneyBackVip = "is_money_back_vip_";

    // 自动会员的到期时间
    public static final String autovVipTime = "autov_vip_time";


    /**
     * 邀请相关
     */
    // 邀请链接
    public static final String inviteLink = "inviteLink";
    // 邀请码
    public static final String inviteCode = "inviteCode";
    // 设备id
    public static final String deviceId = "device_id";
    // 提现规则
    public static final String cashRules = "CashRules";

    // 助学金转ERCS规则
    public static final String jxjToErcsRules = "jxjToErcsRules";


    // 未购买会员分享规则
    public static final String unVipShareRules = "unVipShareRules";

    // 会员分享规则
    public static final String vipShareRules = "VipShareRules";

    /**
     * A separate key from vipShareRules, whose value differs from this one only by the appended
     * digits.
     */
    public static final String vipShareRules399 = "VipShareRules399";

    // 终身vip规则
    public static final String foreverRules = "foreverRules";

    public static final String drawOperationRules = "drawOperationRules";

    /**
     * Camel-case like the rules keys above it, while the following isFirstIn uses snake_case, so
     * copy values exactly.
     */
    public static final String approvalStatus = "approvalStatus";
    // 是否首次进入
    public static final String isFirstIn = "is_first_in";
    // token
    public static final String accessToken = "accessToken";
    // 手机号
    public static final String phoneStr = "phoneStr";
    // userId
    public static final String userId = "userId";
    // authToken
    public static final String authToken = "authToken";
    // 昵称
    public static final String nickName = "nickName";
    // 头像
    public static final String avatarUrl = "avatarUrl";
    // 邮箱
    public static final String email = "email";
    // 是否绑定
    public static final String isBinding = "isBinding";
    // 发票编码
    public static final String invoiceCode = "invoiceCode";
    // 是否登录
    public static final String isLogin = "isLogin";
    // 是否购买
    public static final String isPageBuy = "isPageBuy";
    // 用户信息
    public static final String userData = "user_data";
    /**
     * The dialog keys share a dialog_ prefix, but each still names its own entry.
     */
    public static final String dialogUrl = "dialog_url";
    public static final String dialogTitle = "dialog_title";
    public static final String dialogBtn = "dialog_btn";

    /**
     * Read as a string by AccountParams.buildAccountParams, and kept as a separate entry from
     * phoneStr.
     */
    public static final String phone = "phone";
    /**
     * Stored as an int, and AccountParams reads it with -1 as the fallback when it is absent.
     */
    public static final String accountId = "accountId";
    /**
     * AccountParams does not read this key, and the token it sends comes from authToken.
     */
    public static final String accountCode = "accountCode";

    public static final String showWarn = "showWarn";

    /**
     * Each of the following wx_ keys names a separate entry, and wxIconUrl's value is wx_iconurl,
     * all lower case after the prefix.
     */
    public static final String wxUnionid = "wx_unionid";
    public static final String wxGender = "wx_gender";
    public static final String wxCity = "wx_city";
    public static final String wxOpenid = "wx_openid";
    public static final String wxName = "wx_name";
    public static final String wxIconUrl = "wx_iconurl";

    /**
     * Like isMoneyBackVip, the value ends in an underscore, and retyping it without that character
     * would miss the stored entry.
     */
    public static final String isFirstLunch = "is_first_lunch_";
}
