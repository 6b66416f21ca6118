/*
 * An event that carries a message string and an int status code, with named constants for the
 * status codes. The int codes span 101 to 122, each used exactly once. FIRST_REGISTER is a String
 * constant, so it can only be compared with the message, never with the status.
 */
package com.veltezo.android.bean;

public class StatusEvent {
    //拍照
    public static final int TAKE_A_PICTURE_SUCCESS = 103;
    //微信登录
    public static final int WECHAT_LOGIN_SUCCESS = 102;
    //微信分享
    public static final int WECHAT_SHARE_SUCCESS = 101;
    //预登录后可以注册 跳转登录页填写手机号和验证码
    public static final String FIRST_REGISTER = "first_register";
    //可以注册
    public static final int FIRST_RIGISTER = 122;
    //登录成功
    public static final int LOGIN_SUCCESS = 104;
    //返回页面
    public static final int PAGE_RETURN = 105;
    //引导页面
    public static final int GUIDEPOST = 106;
    //发票提交成功
    public static final int INVOICE_SUCCESS = 107;


    /**
     * The codes run from 101 to 122 with no gaps or repeats, so a new code needs a value outside
     * this range to stay distinct.
     */
    public static final int BUY_VIP_SUCCESS = 108;
    //复购
    public static final int REPURCHASE = 109;
    //返回刷新视频列表
    public static final int RETURN_VIDEO = 110;
    //红包救助
    public static final int RETURN_RED = 111;
    //选中提交
    public static final int COMMIT_DATA = 112;
    //返回奖学金第一个页面
    public static final int RETURN_GET_SCHOLARSHIP = 113;
    //从详情页面返回首页购买
    public static final int HOME_BUY_TYPE = 114;
    //刷新图标
    public static final int REFRESH_THREE = 115;
    //纯分享
    public static final int HOME_SHARE = 116;
    //购买
    public static final int BUY_VIP_TYPE = 117;
    //购买反馈
    public static final int BUY_VIP_FINISH = 118;
    //退出登录
    public static final int LOGIN_OUT = 119;
    //token过期
    public static final int TOKEN_LOSE = 120;
    //返回刷新红包列表
    public static final int RETURN_RED_LIST = 121;
    /**
     * Both fields stay mutable after construction through their setters.
     */
    private String message;
    private int status;

    /**
     * Stores both values unchanged; a null message is accepted.
     */
    public StatusEvent(String message, int status) {
        this.message = message;
        this.status = status;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
