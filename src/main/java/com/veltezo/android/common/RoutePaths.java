/*
 * Holds route path strings, grouped by feature in the comments. Each is a slash-led path of two or
 * more segments ending in a class-style name. Every path is a distinct string, so one constant
 * targets one destination. Paths that share a last segment, such as buyVipPath and vipPath, differ
 * by their earlier segments.
 */
package com.veltezo.android.common;

public class RoutePaths {

    /**
     * ================dashboard================
     */
    /***欢迎页**/
    public static final String welComePath = "/welcome/WelComeActivity";
    /***下载对话框**/
    public static final String downloadDialogPath = "/home/DownloadDialogActivity";

    /***翻牌**/
    public static final String turnPokerPath = "/turn_poker/TurnPokerActivity";

    /***个人中心**/
    public static final String myFragmentPath = "/personal/IMyFragment";

    /***助学金记录**/
    public static final String sholarshipRecordPath = "/sholarship_record/SholarshipActivity";

    /**
     * Its first segment, jht, is shared with no other path here.
     */
    public static final String intoJhtPath = "/jht/IntoJHTActivity";

    /***提现**/
    public static final String withdrawalPath = "/withdrawal/WithdrawalActivity";

    /**
     * Not to be confused with vipNotInvitationPath: both end in InvitationActivity, but their
     * segments differ.
     */
    public static final String notInvitationVipPath = "/not/invitation/InvitationVipActivity";

    /**
     * Shares the /vip/ prefix and the InvitationActivity name with vipNotInvitationPath, so only
     * the middle segment tells them apart.
     */
    public static final String invitationPath = "/vip/invitation/InvitationActivity";

    /***详情页*/
    public static final String homeDetailPath = "/information/home/HomeDetailActivity";

    /**
     * ================login================
     */
    /***登录*/
    public static final String loginPath = "/login/LoginActivity";


    /**
     * ================registered================
     */
    /***注册成功*/
    public static final String registeredPath = "/registered/RegisteredSuccessfully";

    /**
     * ================personInfo================
     */
    public static final String personInfoPath = "/personInfo/PersonInfoActivity";


    /**
     * ================home================
     */
    public static final String homePath = "/home/HomeActivity";
    /***记账*/
    public static final String billDetailNoImgPath = "/no_photo/BillDetailNoImgActivity";
    /**
     * Uncommented entry in the home group, and its first segment, down_qg, is used by no other
     * path.
     */
    public static final String downQgMissionPath = "/down_qg/DownQGMissionActivity";
    /***记录完成*/
    public static final String homeCompletePath = "/home_complete/HomeCompleteActivity";
    /***填写记账*/
    public static final String billDetailWithImgPath = "/fill_bill/BillDetailWithImgActivity";
    /***提交记账*/
    public static final String billCommitPath = "/bill_commit/FillBIllCommitActivity";
    /***助学金收款*/
    public static final String getScholarshipPath = "/scholarship/GetScholarshipActivity";
    /***助学金目标*/
    public static final String getScholarshipGoalPath = "/scholarship_goal/GetScholarshipGoalActivity";
    /***留学游*/
    public static final String overseasStudyTourPath = "/overseas_study_tour/OverseasStudyTourActivity";
    /***助学金发票*/
    public static final String scholarshipInvoicePath = "/scholarship_invoice/ScholarshipInvoiceActivity";
    /***图片预览页*/
    public static final String photoDetailPath = "/photo_detail/PhotoDetailActivity";

    /**
     * ================vip================
     */
    /***充会员*/
    public static final String buyVipPath = "/buy_vip/VipActivity";
    /***充会员*/
    public static final String vipPath = "/vip/VipActivity";
    /**
     * One of four paths ending in InvitationActivity, which are told apart only by their leading
     * segments.
     */
    public static final String vipNotInvitationPath = "/vip/not/InvitationActivity";
    /***是会员*/
    public static final String isVipPath = "/is/VipActivity";

    /**
     * ================friends================
     */
    /***好友*/
    public static final String friendsPath = "/friends/FriendsActivity";
    /***邀请记录*/
    public static final String inviteRecordPath = "/invite/RecordActivity";
    /***邀请记录*/
    public static final String inviteRecordNestedPath = "/invite/record/RecordActivity";
    /***分享*/
    public static final String sharePath = "/share/ShareActivity";


    /**
     * ================vip================
     */
    /***权益*/
    public static final String rightsInterestsPath = "/is/rights/RightsInterestsActivity";


    /**
     * ================vip================
     */
    /***明细*/
    public static final String detailInvitationPath = "/Detail/InvitationActivity";

    /***会员明细*/
    public static final String vipDetailPath = "/vip/DetailActivity";
    /***购买结果*/
    public static final String buyResultPath = "/buy_result/BuyResultActivity";

    /**
     * Shares the /buy_result/ group with buyResultPath and vipQueueResultPath.
     */
    public static final String buySuccessPath = "/buy_result/BuySuccessActivity";
    /**
     * Differs from buySuccessPath only in the last segment.
     */
    public static final String buyFailPath = "/buy_result/BuyFailActivity";

    /**
     * The paths from here down have no descriptive comments. Apart from the agreement pair and
     * vipQueueResultPath, each uses a first segment found nowhere else.
     */
    public static final String weChatBindPath = "/wx_bind/WeChatBindActivity";
    public static final String smsCodePath = "/sms_code/SmsCodeActivity";
    public static final String unLoginPath = "/unlogin/UnLoginActivity";
    public static final String changeNickNamePath = "/change_nickname/ChangeNickNameActivity";
    /**
     * agreementAllPath and agreementPath share the /agreement/ first segment.
     */
    public static final String agreementAllPath = "/agreement/AgreementAllActivity";
    public static final String agreementPath = "/agreement/AgreementActivity";
    /**
     * Its first segment, change_phone, follows the same snake_case form as change_nickname above.
     */
    public static final String changePhonePath = "/change_phone/ChangePhoneActivity";
    /**
     * Uses the first segment queue_result, whereas vipQueueResultPath below sits under buy_result.
     */
    public static final String jumpAQueueResultPath = "/queue_result/JumpAQueueResultActivity";
    /**
     * Despite its name, grouped under /buy_result/ with the purchase-result paths.
     */
    public static final String vipQueueResultPath = "/buy_result/VipQueueActivity";
}
