package com.veltezo.android.common;

import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.AgreementBean;
import com.veltezo.android.bean.AppAuditStatusBean;
import com.veltezo.android.bean.BindWechatBean;
import com.veltezo.android.bean.ByProductCodeAndAccountCodeBean;
import com.veltezo.android.bean.CanJumpQueue;
import com.veltezo.android.bean.ChangePhoneBean;
import com.veltezo.android.bean.ConfigQueryRulesBean;
import com.veltezo.android.bean.FriendCretListBean;
import com.veltezo.android.bean.GetAccountHoldThirdVipInfoModel;
import com.veltezo.android.bean.IHomeBean;
import com.veltezo.android.bean.JumpQueueBean;
import com.veltezo.android.bean.JumpQueueSuccessBean;
import com.veltezo.android.bean.LineUpInfo;
import com.veltezo.android.bean.ListByTypeBean;
import com.veltezo.android.bean.LoginBean;
import com.veltezo.android.bean.MaintenanceTimeBean;
import com.veltezo.android.bean.MakeAlipayAuthInfoBean;
import com.veltezo.android.bean.PageQueryBillFlowInfoBean;
import com.veltezo.android.bean.PayInfoBean;
import com.veltezo.android.bean.PayOperationPowerBean;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.bean.QueryBuyResultBean;
import com.veltezo.android.bean.QueryConsumeRecordBean;
import com.veltezo.android.bean.QueryInviteFriendsBean;
import com.veltezo.android.bean.QueryShareListDataBean;
import com.veltezo.android.bean.QueryShareSuccessDataBean;
import com.veltezo.android.bean.QueryVipShareTaskBean;
import com.veltezo.android.bean.RecordListBean;
import com.veltezo.android.bean.RedInfoBean;
import com.veltezo.android.bean.ScholarshipCurrBean;
import com.veltezo.android.bean.ThirdVipBuyBean;
import com.veltezo.android.bean.TransferBean;
import com.veltezo.android.bean.TurnPokerBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.VersionCheckBean;
import com.veltezo.android.bean.VideoListBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WeChatInfoBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WheelBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.bean.WxDataQueryOpenidBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 类描述: 统一Api管理类
 */
public interface ApiService {

    /**
     * 查询账户是否有会员
     */
    @GET("v2/ercsDataTraffic/checkAccountHaveVIP")
    Observable<BaseHttpResponse<String>> checkAccountHaveVip();

    /**
     * 查询审核状态
     */
    @POST("v2/register/app-audit-status")
    Observable<BaseHttpResponse<AppAuditStatusBean>> getAppAuditStatus(@Body Map<String,Object> param);

    /**
     * 广告图片链接
     */
    @GET("v2/dict/ad/image-link-non-detail")
    Observable<BaseHttpResponse<List<String>>> listAdImageLinks();

    /**
     * 查询热门资讯详情
     */
    @POST("api/knowledge/hotKnowledgeDetail")
    Observable<BaseHttpResponse<IHomeBean>> getHotKnowledgeDetail(@Body Map<String, Object> param);

    /**
     * 获取热门资讯列表
     */
    @POST("api/knowledge/hotKnowledgeList")
    Observable<BaseHttpResponse<List<IHomeBean>>> listHotKnowledge(@Body Map<String, Object> param);
    /**
     * 第三方会员——领取退款
     */
    @GET("v2/third-vip-share/refund-money")
    Observable<BaseHttpResponse<String>> refundMoney();

    /**
     * 第三方会员——查看分享成功数据
     */
    @GET("v2/third-vip-share/query-share-success-data")
    Observable<BaseHttpResponse<QueryShareSuccessDataBean>> queryShareSuccessData();

    /**
     * 购买第三方会员
     */
    @POST("v2/third-vip/buy")
    Observable<BaseHttpResponse<ThirdVipBuyBean>> buyThirdVip(@Body Map<String, Object> param);

    /**
     * 消耗记录
     */
    @GET("v2/third-vip-share/query-consume-record")
    Observable<BaseHttpResponse<List<QueryConsumeRecordBean>>> queryConsumeRecord();

    /**
     * 获取会员购买记录
     */
    @POST("v2/vipBuyRecord/getByProductCodeAndAccountCode")
    Observable<BaseHttpResponse<List<ByProductCodeAndAccountCodeBean>>> getByProductCodeAndAccountCode(@Body Map<String, Object> param);

    /**
     * 被邀请好友列表
     */
    @GET("v2/third-vip-share/query-invite-friends")
    Observable<BaseHttpResponse<List<QueryInviteFriendsBean>>> queryInviteFriends();

    /**
     * b2c转账
     */
    @POST("v2/pay/b2c/transfer")
    Observable<BaseHttpResponse<TransferBean>> transferB2c(@Body Map<String, Object> param);

    /**
     * 维护时间
     */
    @GET("v2/config/getMaintenanceTime")
    Observable<BaseHttpResponse<MaintenanceTimeBean>> getMaintenanceTime();

    /**
     * 助学金提现申请
     */
    @POST("v2/scholarship/cashWithdrawalScholarship")
    Observable<BaseHttpResponse<String>> cashWithdrawalScholarship(@Body Map<String, Object> param);

    /**
     * 账户持有的第三方会员信息
     */
    @GET("v2/vipAccountHave/getAccountHoldThirdVipInfo")
    Observable<BaseHttpResponse<GetAccountHoldThirdVipInfoModel>> getAccountHoldThirdVipInfo();

    /**
     * 查询系统所有展示的会员信息
     */
    @GET("v2/third-vip/queryAllShowThirdVipInfo")
    Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> queryAllShowThirdVipInfo();

    /**
     * 绑定device token
     */
    @POST("v2/personal/bindDeviceToken")
    Observable<BaseHttpResponse<String>> bindDeviceToken(@Body Map<String, Object> param);

    /**
     * 查询规则配置
     */
    @GET("v2/config/queryRules")
    Observable<BaseHttpResponse<ConfigQueryRulesBean>> queryRules();

    /**
     * 确认视频观看
     */
    @POST("v2/pay/video/watch-confirm")
    Observable<BaseHttpResponse<String>> confirmVideoWatch(@Body Map<String, Object> param);

    /**
     * 生成支付宝授权信息
     */
    @GET("v2/pay/make-alipay-auth-info")
    Observable<BaseHttpResponse<MakeAlipayAuthInfoBean>> makeAlipayAuthInfo();

    /**
     * 获取支付操作权限
     */
    @GET("v2/config/getPayOperationPower")
    Observable<BaseHttpResponse<PayOperationPowerBean>> getPayOperationPower();

    /**
     * 创建视频红包
     */
    @POST("v2/pay/make-video-red-pack")
    Observable<BaseHttpResponse<RedInfoBean>> makeVideoRedPack(@Body Map<String, Object> param);

    /**
     * 获取视频展示信息
     */
    @POST("v2/infoShowStyle/pageInfoStyleShowVideo")
    Observable<BaseHttpResponse<List<VideoListBean>>> listVideoInfo(@Body Map<String, Object> param);

    /**
     * 抽奖
     */
    @GET("draw/goLuckDrawOperation")
    Observable<BaseHttpResponse<TurnPokerBean>> goLuckDrawOperation();

    /**
     * 生成支付信息
     */
    @POST("v2/pay/make-pay-info")
    Observable<BaseHttpResponse<PayInfoBean>> makePayInfo(@Body Map<String, Object> param);

    /**
     * 根据手机号查询账户信息
     */
    @GET("personal/getAccountInfo")
    Observable<BaseHttpResponse<Integer>> getAccountInfoByPhone(@Query("phone") String phone);

    /**
     * 添加助学金发票
     */
    @POST("v2/scholarship/invoice-add")
    Observable<BaseHttpResponse<String>> addScholarshipInvoice(@Body Map<String, Object> param);

    /**
     * 获取当前助学金数据
     */
    @GET("v2/scholarship/curr")
    Observable<BaseHttpResponse<ScholarshipCurrBean>> getScholarshipCurr();

    /**
     * 根据手机号查询账户
     */
    @GET("v2/register/queryAccountByPhone")
    Observable<BaseHttpResponse<Integer>> queryAccountByPhone(@Query("phone") String phone);

    /**
     * 退出登录
     */
    @POST("v2/register/logout")
    Observable<BaseHttpResponse<String>> logout(@Body Map<String, Object> param);

    /**
     * 解绑微信
     */
    @GET("v2/personal/unBindWeChat")
    Observable<BaseHttpResponse<String>> unBindWeChat();

    /**
     * 根据类型获取字典列表
     */
    @POST("dict/list-by-type")
    Observable<BaseHttpResponse<List<ListByTypeBean>>> listDictByType(@Body Map<String, Object> param);

    /**
     * 检测版本
     */
    @GET("v2/config/versionCheck?versionType=ANDROID")
    Observable<BaseHttpResponse<VersionCheckBean>> checkVersion(@Query("marketType") String marketType);

    /**
     * 查询红包或者助学金的收益记录
     */
    @POST("v2/redPackRecord/getRedPackOrScholarshipRecord")
    Observable<BaseHttpResponse<RecordListBean>> getRedPackRecord(@Body Map<String, Object> param);

    /**
     * 查询所有协议
     */
    @GET("v2/agreementInfo/queryAll")
    Observable<BaseHttpResponse<List<AgreementBean>>> queryAgreements();

    /**
     * 发起插队申请
     */
    @GET("v2/jumpQueue/addJumpQueueRecord")
    Observable<BaseHttpResponse<JumpQueueBean>> addJumpQueueRecord();

    /**
     * 查询会员分享任务
     */
    @GET("v2/third-vip-share/query-vip-share-task")
    Observable<BaseHttpResponse<QueryVipShareTaskBean>> queryVipShareTask(@Query("taskType") String taskType);

    /**
     * 获取插队成功信息
     */
    @GET("v2/jumpQueue/getJumpQueueSuccessInfo")
    Observable<BaseHttpResponse<List<JumpQueueSuccessBean>>> getJumpQueueSuccessInfo();

    /**
     * 查询分享列表数据
     */
    @GET("v2/third-vip-share/query-share-list-data")
    Observable<BaseHttpResponse<List<QueryShareListDataBean>>> queryShareListData(@Query("userStatus") String userStatus);

    /**
     * 验证旧手机号
     */
    @POST("v2/personal/verifyOldPhone")
    Observable<BaseHttpResponse<String>> verifyOldPhone(@Body Map<String, Object> param);

    /**
     * 个人中心绑定微信
     */
    @POST("v2/personal/weChat/bind")
    Observable<BaseHttpResponse<String>> bindPersonalWeChat(@Body Map<String,Object> param);

    /**
     * 获取头部图片列表
     */
    @GET("v2/config/list-head-image")
    Observable<BaseHttpResponse<List<String>>> listHeadImages();

    /**
     * 修改用户信息
     */
    @POST("v2/personal/modify-user")
    Observable<BaseHttpResponse<String>> modifyUser(@Body Map<String,Object> param);

    /**
     * 修改手机号
     */
    @POST("v2/personal/change-mobile")
    Observable<BaseHttpResponse<ChangePhoneBean>> changeMobile(@Body Map<String,Object> param);

    /**
     * 微信用临时code换取openid
     */
    @GET("v2/register/weChat/query-openid")
    Observable<BaseHttpResponse<WxDataQueryOpenidBean>> queryWeChatOpenid(@Query("tempLoginAuthCode") String tempLoginAuthCode);

    /**
     * 微信信息登录
     */
    @POST("v2/register/weChat/info/login")
    Observable<BaseHttpResponse<WeChatInfoBean>> loginByWeChat(@Body Map<String, Object> param);

    /**
     * 查询第三方会员信息集合
     */
    @GET("v2/third-vip/queryAllThirdVipInfo")
    Observable<BaseHttpResponse<List<QueryAllThirdVipInfoBean>>> queryAllThirdVipInfo(@Query("operation") String operation);

    /**
     * 微信与账号绑定
     */
    @POST("v2/register/weChat/bind")
    Observable<BaseHttpResponse<BindWechatBean>> bindWeChat(@Body Map<String, Object> param);


    /**
     * 分享获取第三方会员
     */
    @GET("v2/vipAccountHave/shareGetThirdVip")
    Observable<BaseHttpResponse<Object>> shareGetThirdVip(@Query("productCode") String productCode);

    /**
     * 查询购买结果
     */
    @GET("v2/third-vip/query-buy-result")
    Observable<BaseHttpResponse<QueryBuyResultBean>> queryBuyResult(@Query("productCode") String productCode);

    /**
     * 助学金金额转入ERCS
     */
    @GET("v2/ercsDataTraffic/migrateScholarshipAmountToErcs")
    Observable<BaseHttpResponse<String>> migrateScholarshipAmount(@Query("money") String money);

    /**
     * 获取或更新抽奖次数
     */
    @GET("draw/getOrUpdateDrawCount")
    Observable<BaseHttpResponse<Integer>> getDrawCount(@Query("type") String type);

    /**
     * 获取首页路标
     */
    @GET("v2/scholarship/getHomeRoadSign")
    Observable<BaseHttpResponse<String>> getHomeRoadSign();

    /**
     * 查询是否可以插队
     */
    @GET("v2/jumpQueue/getIsCanJumpQueue")
    Observable<BaseHttpResponse<CanJumpQueue>> getCanJumpQueue();

    /**
     * 获取分享信息
     */
    @GET("v2/scholarship/share-info")
    Observable<BaseHttpResponse<WeChatShareInfoBean>> getShareInfo(@Query("funName") String funName);

    /**
     * 查询插队配置信息
     */
    @GET("v2/config/getJumpQueueConfigInfo")
    Observable<BaseHttpResponse<VipTextBean>> getJumpQueueConfig();

    /**
     * 获取排队信息
     */
    @GET("v2/jumpQueue/getLineUpInfo")
    Observable<BaseHttpResponse<LineUpInfo>> getLineUpInfo();

    /**
     * 现金转入ERCS
     */
    @GET("v2/ercsDataTraffic/cashToErcs")
    Observable<BaseHttpResponse<String>> cashToErcs(@Query("money") String money);

    /**
     * 获取轮播信息
     */
    @GET("v2/config/getWheelPlanting")
    Observable<BaseHttpResponse<List<WheelBean>>> getWheelPlanting();

    /**
     * 获取好友凭证列表
     */
    @POST("v2/scholarship/list-friend-cert")
    Observable<BaseHttpResponse<FriendCretListBean>> listFriendCert();

    /**
     * 分页查询账单流水
     */
    @POST("billFlow/pageQueryBillFlowInfo")
    Observable<BaseHttpResponse<List<PageQueryBillFlowInfoBean>>> pageQueryBillFlowInfo(@Body Map<String, Object> param);

    /**
     * 获取用户信息
     */
    @GET("v2/personal/getAccountInfo")
    Observable<BaseHttpResponse<UserInfoBean>> getUserInfo();

    /**
     * 请求短信验证码
     */
    @POST("v2/register/send/smsCode")
    Observable<BaseHttpResponse<String>> sendSmsCode(@Body Map<String,Object> param);

    /**
     * 短信登陆
     */
    @POST("v2/register/smsCode/register/login")
    Observable<BaseHttpResponse<LoginBean>> loginBySmsCode(@Body Map<String,Object> param);
}
