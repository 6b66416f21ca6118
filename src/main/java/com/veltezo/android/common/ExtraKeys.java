/*
 * Holds string constants that act as lookup keys, grouped by feature in the comments, plus one
 * integer limit. Code that stores a value and code that reads it back must use keys with equal
 * strings.
 */
package com.veltezo.android.common;

public class ExtraKeys {

    /**
     * Unlike the short snake_case keys, this value is a dotted, fully qualified class-name string.
     */
    public static final String wxPayReq = "com.jht.yj.android.util.pay.wxpay.WXPayReq";
    /**
     * 通用参数
     */
    public static final String type = "type";
    /**
     * Has the same value as type, so typeAlt and type address the same entry and cannot carry two
     * different values.
     */
    public static final String typeAlt = "type";
    public static final String url = "url";
    public static final String agreementUrl = "agreement_url";
    public static final String agreementTitle = "agreement_title";
    public static final String address = "address";
    /**
     * Same string as url, so the two constants are interchangeable.
     */
    public static final String urlAlt = "url";
    public static final String tokenLose = "token_lose";


    public static final String isPageLogin = "is_page_login";
    public static final String isLoginOut = "is_login_out";
    public static final String isBuyVip = "is_buy_vip";


    /**
     * 登录、注册
     */
    public static final String weChatInfo = "we_chat_info";
    /**
     * Same text as PrefKeys.phone, but the two constants are declared separately.
     */
    public static final String phone = "phone";


    /**
     * 助学金
     */
    public static final String intoJhtAmount = "into_jht_amount";

    /**
     * 提现
     */
    public static final String withdrawalAmount = "withdrawal_amount";
    public static final String registeredAmount = "registered_amount";
    /**
     * Not a key but a numeric limit, kept among the withdrawal keys.
     */
    public static final int amountLimit = 5000;
    public static final String wantMoney = "want_money";
    public static final String invoice = "invoice";

    /**
     * 会员
     */
    public static final String grade = "grade";
    public static final String vipInviteNumber = "vip_invite_number";

    /**
     * 详情
     */
    public static final String vipPositionId = "vip_position_id";
    public static final String vipInviteType = "vip_invite_type";
    public static final String vipShare = "vip_share";
    public static final String nickName = "nick_name";
    public static final String vipPositionData = "vip_position_data";

    /**
     * home
     */
    public static final String homeDetailId = "iHomeDetailId";
    public static final String qgUrl = "qg_url";
    /**
     * Field name and value are identical camelCase text here.
     */
    public static final String accountGiftBagRecordId = "accountGiftBagRecordId";
    public static final String isWxClick = "is_wx_click";
    public static final String billMoney = "bill_money";
    public static final String selectorType = "selector_type";

    public static final String returnType = "return_type";

    public static final String photoPath = "photo_path";

    public static final String isReadRecord = "is_read_record";
    public static final String agreement = "agreement";
    /**
     * 会员
     */
    public static final String dialogType = "dialog_type";
    public static final String buyVipIcon = "buy_vip_icon";
    public static final String mainSelect = "main_select";
    public static final String buyVipType = "buy_vip_type";

    /**
     * 权益
     */
    public static final String rightsDetailCode = "rights_detail_code";
    public static final String jumpQueueBean = "jump_queue_bean";

}
