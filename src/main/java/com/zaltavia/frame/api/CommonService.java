/*
 * Declares the Retrofit HTTP endpoints the app calls; each method returns an RxJava Observable
 * that is cold, so nothing is sent until it is subscribed, and each subscription sends the request
 * once. Nearly every method takes a signature that Retrofit puts in the "sign" header, plus a
 * RequestBody the caller has already built, so body encoding and signing happen before the call.
 * Most URLs are absolute, so they bypass the Retrofit base URL and spread the calls over several
 * hosts; only one path is relative. Responses come in three shapes: RespDTO<T>,
 * RespDTO<BusDataDTO<T>> that needs two unwraps, and bare beans with no envelope, so each caller
 * must unwrap the shape its method declares.
 */
package com.zaltavia.frame.api;

import com.zaltavia.frame.api.bean.AnswerAwardData;
import com.zaltavia.frame.api.bean.AnswerChallengeCompleteData;
import com.zaltavia.frame.api.bean.AnswerChallengeDetailData;
import com.zaltavia.frame.api.bean.AnswerDetailData;
import com.zaltavia.frame.api.bean.AnswerUserInfoData;
import com.zaltavia.frame.api.bean.AwardRulesData;
import com.zaltavia.frame.api.bean.BindWechatCodeData;
import com.zaltavia.frame.api.bean.BubbleConfigData;
import com.zaltavia.frame.api.bean.DyTaskData;
import com.zaltavia.frame.api.bean.EarnCourseConfigData;
import com.zaltavia.frame.api.bean.FastAwardInfoData;
import com.zaltavia.frame.api.bean.GdtFastAwardData;
import com.zaltavia.frame.api.bean.IndexV3Data;
import com.zaltavia.module_invitation.data.InvitationContentData;
import com.zaltavia.frame.api.bean.LoginZbData;
import com.zaltavia.module_lorrorix.data.LuckBagData;
import com.zaltavia.frame.api.bean.MistakeAndVideoConfig;
import com.zaltavia.frame.api.bean.NewUserGetPackageData;
import com.zaltavia.frame.api.bean.NewUserPackageData;
import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData;
import com.zaltavia.frame.api.bean.Recharge2CompleteSignData;
import com.zaltavia.frame.api.bean.Recharge2IndexData;
import com.zaltavia.frame.api.bean.SkinConfigData;
import com.zaltavia.frame.api.bean.Recharge2SignIndexData;
import com.zaltavia.frame.api.bean.Recharge2GetAutoIncrementData;
import com.zaltavia.frame.api.bean.Recharge2GetWithdrawFirstData;
import com.zaltavia.frame.api.bean.Recharge2AcquireNewerAwardData;
import com.zaltavia.frame.api.bean.WifiVideoData;
import com.zaltavia.frame.api.bean.ReceiveTimeCoinsNewData;
import com.zaltavia.frame.api.bean.ScanCreateOrderData;
import com.zaltavia.frame.api.bean.ScanOrderData;
import com.zaltavia.frame.api.bean.ScanUploadData;
import com.zaltavia.frame.api.bean.ShowWithdrawWindowData;
import com.zaltavia.frame.api.bean.SignInfoData;
import com.zaltavia.frame.api.bean.SkinAwardData;
import com.zaltavia.frame.api.bean.SkinCanAwardData;
import com.zaltavia.frame.api.bean.SkinCpaAwardData;
import com.zaltavia.frame.api.bean.SkinCpaTaskData;
import com.zaltavia.frame.api.bean.SkinSignData;
import com.zaltavia.frame.api.bean.SkinRankData;
import com.zaltavia.frame.api.bean.SkinTokenData;
import com.zaltavia.frame.api.bean.SkinWalkInfoData;
import com.zaltavia.frame.api.bean.StealCoinData;
import com.zaltavia.frame.api.bean.TaskCenter3InfoData;
import com.zaltavia.frame.api.bean.TaskCenter3ReceiveTimeCoinsData;
import com.zaltavia.frame.api.bean.TaskCenter3RewardData;
import com.zaltavia.frame.api.bean.TaskCenter3StepData;
import com.zaltavia.frame.api.bean.TaskCenter4InfoData;
import com.zaltavia.frame.api.bean.TaskCenter4StepData;
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData;
import com.zaltavia.frame.api.bean.UpdateVersionData;
import com.zaltavia.frame.api.bean.UserBaseInfoRsp;
import com.zaltavia.frame.api.bean.UserInfoByInvitaCodeData;
import com.zaltavia.frame.api.bean.WelfareInfoData;
import com.zaltavia.frame.api.bean.WelfareResultInfoData;
import com.zaltavia.frame.api.bean.YwBigByVideoData;
import com.zaltavia.frame.api.bean.YwBigSignByVideoData;
import com.zaltavia.frame.api.bean.YwCashIndexData;
import com.zaltavia.frame.api.bean.YwCashSkinIndexData;
import com.zaltavia.frame.api.bean.YwEnterAsoData;
import com.zaltavia.frame.api.bean.YwGetDoubleCardData;
import com.zaltavia.frame.api.bean.YwHasTaskDoData;
import com.zaltavia.frame.api.bean.YwKeepAliveTaskData;
import com.zaltavia.frame.api.bean.YwSignIndexData;
import com.zaltavia.frame.api.bean.YwTaskDetailData;
import com.zaltavia.frame.api.bean.YwTodayCashRewardData;
import com.zaltavia.frame.api.bean.YwWithdrawDoubleCardIndexData;
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData;
import com.zaltavia.frame.api.bean.ZbAdUserConfigData;
import com.zaltavia.frame.api.bean.ZbAdUserTaskListData;
import com.zaltavia.frame.api.bean.ZbAdUserTaskRefreshInfoData;
import com.zaltavia.frame.api.bean.ZbAdUserTaskTopAndRecommendInfoData;
import com.zaltavia.frame.api.bean.ZbBalanceRechargeInfoData;
import com.zaltavia.frame.api.bean.ZbOrderData;
import com.zaltavia.frame.api.bean.ZbRecommendOneInfoData;
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData;
import com.zaltavia.frame.api.bean.ZbTaskInfoData;
import com.zaltavia.frame.api.bean.ZbTaskListData;
import com.zaltavia.frame.api.bean.ZbUploadHeadImageData;
import com.zaltavia.frame.api.bean.ZbUserData;
import com.zaltavia.frame.api.bean.ZbUserVipInfoData;
import com.zaltavia.frame.api.bean.ZbWithdrawInfoData;
import com.zaltavia.frame.api.bean.ZfbAuthData;
import com.zaltavia.frame.api.bean.ZfbWelfareResultInfoData;
import com.zaltavia.frame.api.bean.ZjswTaskListData;
import com.zaltavia.frame.api.bean.ZjswTokenData;
import com.zaltavia.frame.api.bean.ZjzConfigData;
import com.zaltavia.frame.api.bean.ZjzOrderData;
import com.zaltavia.frame.api.bean.ZjzPreviewData;
import com.zaltavia.module_lorrorix.data.ZqlSearchData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.InviteCodeData;
import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.utils.bean.AdConfig2Data;
import com.zaltavia.utils.bean.AdConfigData;
import com.zaltavia.utils.bean.OtherConfigData;
import com.zaltavia.utils.bean.QQConfigData;
import com.zaltavia.utils.bean.WxPayBaseData;
import com.zaltavia.utils.bean.ZbWxPayBaseData;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit implements this interface with a dynamic proxy and checks each method's annotations the
 * first time that method is called, unless the builder enables eager validation, so an annotation
 * mistake here shows up at that call rather than at startup.
 */
public interface CommonService {
    /**
     * Because the URL is absolute, this call ignores the base URL; the login result is nested as
     * LoginData inside BusDataDTO inside RespDTO, so callers unwrap two layers before they reach
     * it.
     */
    @POST("http://user.api.app-backend.example/login")
    Observable<RespDTO<BusDataDTO<LoginData>>> visitorLogin(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the only relative path, and its leading slash resolves it against the host of the
     * base URL with the base path dropped; it also takes a plain String body with no sign header,
     * which Retrofit can send only through a registered converter, and the raw RespDTO leaves the
     * payload untyped.
     */
    @POST("/user/smsRegistered")
    Observable<RespDTO> smsRegistered(@Body String body);

    /**
     * This and the two count calls below return a raw RespDTO, so only the envelope fields are
     * typed and no payload bean is parsed for the caller.
     */
    @POST("http://user.api.app-backend.example/count/app_open")
    Observable<RespDTO> reprotAppOpen(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/count/adRequest")
    Observable<RespDTO> reprotAdRequest(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/count/adComplete")
    Observable<RespDTO> reprotAdComplete(@Header("sign") String signature, @Body RequestBody body);

    //广告配置
    @POST("http://user.api.app-backend.example/config/ad")
    Observable<RespDTO<AdConfigData>> getAdConfig(@Header("sign") String signature, @Body RequestBody body);

    //广告配置
    @POST("http://user.api.app-backend.example/config/adSettingV2")
    Observable<RespDTO<AdConfig2Data>> getAdConfig2(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The bean is IndexV3Data while the path says V4, so a change on either side needs its field
     * layout checked against the other; the data sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/indexV4")
    Observable<RespDTO<BusDataDTO<IndexV3Data>>> getIndexV4(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This call shares AwardRulesData with getAwardRules below, so a report result can feed the
     * same rendering code as a fresh rules query.
     */
    @POST("http://user.api.app-backend.example/task/cookBookBrowseReward")
    Observable<RespDTO<AwardRulesData>> reportAward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The result type is identical to reportAward above, so either response can refresh the same
     * rules state.
     */
    @POST("http://user.api.app-backend.example/task/getCookBookBrowseRule")
    Observable<RespDTO<AwardRulesData>> getAwardRules(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Unlike the two calls above, this one parses into ReceiveBrowerCoinsNewData, so it cannot
     * reuse the AwardRulesData handling.
     */
    @POST("http://user.api.app-backend.example/task/getCookBookBrowseRewardClick")
    Observable<RespDTO<ReceiveBrowerCoinsNewData>> receiveCoins(@Header("sign") String signature, @Body RequestBody body);

    //领取定时奖励
    @POST("http://user.api.app-backend.example/task/getTimerCoin")
    Observable<RespDTO<ReceiveTimeCoinsNewData>> receiveTimeCoins(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The view query and everyDaySign below both yield SignInfoData directly in RespDTO, so the
     * sign action can redraw the same state without an extra fetch.
     */
    @POST("http://user.api.app-backend.example/game/everyDayMarkView")
    Observable<RespDTO<SignInfoData>> getEveryDaySign(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The result has the same shape as getEveryDaySign, and only the path separates the read from
     * the action.
     */
    @POST("http://user.api.app-backend.example/game/everyDayMark")
    Observable<RespDTO<SignInfoData>> everyDaySign(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Unlike the SignInfoData calls above, this one adds a BusDataDTO layer; its reward
     * counterpart, getSignPackageReward, returns YwTodayCashRewardData through the same two
     * layers.
     */
    @POST("http://user.api.app-backend.example/checkinbonus/index")
    Observable<RespDTO<BusDataDTO<YwSignIndexData>>> getSignPackageIndex(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The raw RespDTO gives no typed payload, so callers can react only to the envelope.
     */
    @POST("http://user.api.app-backend.example/reportAction")
    Observable<RespDTO> reportAction(@Header("sign") String signature, @Body RequestBody body);

    //领取签到奖励
    @POST("http://user.api.app-backend.example/checkinbonus/completeTodayReward")
    Observable<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSignPackageReward(@Header("sign") String signature, @Body RequestBody body);


    /**
     * This call and getNewUserPackageConfig below parse into the same NewUserPackageData, so
     * callers can switch between the two paths without changing how they read the result.
     */
    @POST("http://user.api.app-backend.example/getNewUserView/v2")
    Observable<RespDTO<NewUserPackageData>> getNewUserPackageConfig2(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the same contract as getNewUserPackageConfig2, minus the path suffix.
     */
    @POST("http://user.api.app-backend.example/getNewUserView")
    Observable<RespDTO<NewUserPackageData>> getNewUserPackageConfig(@Header("sign") String signature, @Body RequestBody body);

    //领取新人额外奖励
    @POST("http://user.api.app-backend.example/gewUserReward")
    Observable<RespDTO<NewUserGetPackageData>> receiveNewUserPackage(@Header("sign") String signature, @Body RequestBody body);

    //新用户每日补贴
    @POST("http://user.api.app-backend.example/reward/newUserVideoReward")
    Observable<RespDTO<BusDataDTO<EarnCourseConfigData>>> getEarnCourseAward(@Header("sign") String signature, @Body RequestBody body);

    //新用户每日补贴
    @POST("http://user.api.app-backend.example/reward/otherConfig")
    Observable<RespDTO<BusDataDTO<EarnCourseConfigData>>> getEarnCourseConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This path differs from the one behind getEarnCourseConfig above and returns OtherConfigData
     * without BusDataDTO, so the two configs are not interchangeable.
     */
    @POST("http://user.api.app-backend.example/config/otherConfig")
    Observable<RespDTO<OtherConfigData>> getOtherConfig(@Header("sign") String signature, @Body RequestBody body);

    //更新推送ID
    @POST("http://user.api.app-backend.example/updatePushToken")
    Observable<RespDTO> updatePushToken(@Header("sign") String signature, @Body RequestBody body);

    /**
     * With the payload typed as Object, any data is parsed without a bean, and callers should rely
     * only on envelope fields.
     */
    @POST("http://user.api.app-backend.example/uploadDeviceId")
    Observable<RespDTO<Object>> uploadMoguDeviceId(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The v2 path serves TaskCenter3 and the v3 path below serves TaskCenter4, yet both return
     * TaskCenter3RewardData, so one reward handler can serve both centers.
     */
    @POST("http://user.api.app-backend.example/task/completeMark/v2")
    Observable<RespDTO<BusDataDTO<TaskCenter3RewardData>>> taskCenter3Sign(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the v3 twin of taskCenter3Sign, sharing its reward type and envelope depth.
     */
    @POST("http://user.api.app-backend.example/task/completeMark/v3")
    Observable<RespDTO<BusDataDTO<TaskCenter3RewardData>>> taskCenter4Sign(@Header("sign") String signature, @Body RequestBody body);


    //获取余额接口
    @POST("http://user.api.app-backend.example/userInfo")
    Observable<RespDTO<UserBaseInfoRsp>> getUserBaseInfo(@Header("sign") String signature, @Body RequestBody body);

    //额外奖励接口
    @POST("http://user.api.app-backend.example/reward/rewardAll")
    Observable<RespDTO<WelfareInfoData>> getAdAwardNewConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This shares WelfareResultInfoData with completeBubbleAward, so both reward flows can end in
     * the same result handling.
     */
    @POST("http://user.api.app-backend.example/reward/complete")
    Observable<RespDTO<WelfareResultInfoData>> getWelfareAdAward(@Header("sign") String signature, @Body RequestBody body);

    //绑定微信
    @POST("http://user.api.app-backend.example/bindWechat")
    Observable<RespDTO<Object>> bindWx(@Header("sign") String signature, @Body RequestBody body);

    //绑定邀请码
    @POST("http://user.api.app-backend.example/invitation/bind/android")
    Observable<RespDTO<InviteCodeData>> bindInviteCode(@Header("sign") String signature, @Body RequestBody body);

    //绑定邀请码
    @POST("http://user.api.app-backend.example/invite/bindParent")
    Observable<RespDTO> bindParent(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This shares InviteCodeData with bindInviteCode but posts to a different path, so the two
     * results parse alike while the server behind them differs.
     */
    @POST("http://user.api.app-backend.example/task/inviteCode")
    Observable<RespDTO<InviteCodeData>> uploadInviteCode(@Header("sign") String signature, @Body RequestBody body);

    //    邀请
    @POST("http://user.api.app-backend.example/invitation/show/android")
    Observable<RespDTO<InvitationContentData>> getInvitationContent(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The BusDataDTO<Object> wrapping keeps the two-layer envelope but leaves the payload untyped.
     */
    @POST("http://user.api.app-backend.example/uploadFail")
    Observable<RespDTO<BusDataDTO<Object>>> uploadFail(@Header("sign") String signature, @Body RequestBody body);

    /**
     * UpdateVersionData arrives directly in RespDTO with no BusDataDTO layer.
     */
    @POST("http://user.api.app-backend.example/appUpdate")
    Observable<RespDTO<UpdateVersionData>> updateVersion(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Logout returns the same UserBaseInfoRsp as getUserBaseInfo, so the caller can read the
     * post-logout state with the existing parsing.
     */
    @POST("http://user.api.app-backend.example/logout")
    Observable<RespDTO<UserBaseInfoRsp>> logout(@Header("sign") String signature, @Body RequestBody body);

    //    每日签到 任务页面
    @POST("http://user.api.app-backend.example/task/taskCenterView")
    Observable<RespDTO<TaskCenterInfoNewData>> getTaskCenterNewInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Both completion calls here and below return TaskCenterInfoNewData, the type
     * getTaskCenterNewInfo uses, so the page can redraw from the completion response.
     */
    @POST("http://user.api.app-backend.example/task/completeTodayRecommend")
    Observable<RespDTO<TaskCenterInfoNewData>> completeRecommendTask(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This has the same result type as completeRecommendTask, so the redraw logic is shared.
     */
    @POST("http://user.api.app-backend.example/task/completeBoxTask")
    Observable<RespDTO<TaskCenterInfoNewData>> completeBoxTask(@Header("sign") String signature, @Body RequestBody body);

    //    展示多错误率及视频观看接口
    @POST("http://user.api.app-backend.example/config/errorRateAndInspire")
    Observable<RespDTO<MistakeAndVideoConfig>> getMistakeAndVideoConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The payload is untyped inside BusDataDTO, so callers can only look at the envelope layers.
     */
    @POST("http://user.api.app-backend.example/withdraw/taskProfit/android")
    Observable<RespDTO<BusDataDTO<Object>>> taskBalanceWithdraw(@Header("sign") String signature, @Body RequestBody body);

    /**
     * QQConfigData comes from the utils bean package, like the ad configs, rather than from the
     * api bean package.
     */
    @POST("http://user.api.app-backend.example/config/introduce/android")
    Observable<RespDTO<QQConfigData>> getQQ(@Header("sign") String signature, @Body RequestBody body);

    //混元广告奖励
    @POST("http://user.api.app-backend.example/hyperRewardShow")
    Observable<RespDTO<BusDataDTO<FastAwardInfoData>>> getFastAwardInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This pairs with getFastAwardInfo above but parses into GdtFastAwardData, so the show step
     * and the complete step use different beans.
     */
    @POST("http://user.api.app-backend.example/task/completeHyperReward")
    Observable<RespDTO<BusDataDTO<GdtFastAwardData>>> getGdtFastAward(@Header("sign") String signature, @Body RequestBody body);


    //拆红包配置接口
    @POST("http://user.api.app-backend.example/alipay/redpacket/index")
    Observable<RespDTO<WelfareInfoData>> getZfbPackageConfig(@Header("sign") String signature, @Body RequestBody body);

    //完成拆红包接口
    @POST("http://user.api.app-backend.example/alipay/redpacket/complete")
    Observable<RespDTO<ZfbWelfareResultInfoData>> getZfbWelfareAdAward(@Header("sign") String signature, @Body RequestBody body);


    //    绑定邀请码
    @POST("http://user.api.app-backend.example/miao/bindParent/android")
    Observable<RespDTO<Object>> bindInviteCodeMdr(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The bubble config sits inside BusDataDTO, while completeBubbleAward returns its result one
     * layer shallower, so the show step and the complete step unwrap to different depths.
     */
    @POST("http://user.api.app-backend.example/reward/bubbleConfig")
    Observable<RespDTO<BusDataDTO<BubbleConfigData>>> acquireBubbleConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * UserInfoByInvitaCodeData arrives directly in RespDTO, with no BusDataDTO layer.
     */
    @POST("http://user.api.app-backend.example/invitation/getCodeUser/android")
    Observable<RespDTO<UserInfoByInvitaCodeData>> acquireInfoByInvitationCode(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This shares WelfareResultInfoData with getWelfareAdAward, so bubble rewards and welfare ad
     * rewards can be handled alike.
     */
    @POST("http://user.api.app-backend.example/reward/completeBubble")
    Observable<RespDTO<WelfareResultInfoData>> completeBubbleAward(@Header("sign") String signature, @Body RequestBody body);

    //正在做的任务
    @POST("http://zhongbao.user.api.app-backend.example/task/apply_status_task")
    Observable<RespDTO<ZbTaskApplyStatusData>> getApplyStatus(@Header("sign") String signature, @Body RequestBody body);

    /**
     * From here on, many calls go to a second backend host, which still takes the same sign header
     * and prebuilt body.
     */
    @POST("http://zhongbao.user.api.app-backend.example/task/aso_up_list/v4")
    Observable<RespDTO<ZbASOTaskInfoData>> getZbASOTaskList(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The payload is a list of ZbTaskInfoData.Data placed directly in RespDTO, so callers iterate
     * it without unwrapping a container bean.
     */
    @POST("http://zhongbao.user.api.app-backend.example/user/bidding/tasks")
    Observable<RespDTO<ArrayList<ZbTaskInfoData.Data>>> getZbBiddingTaskList(@Header("sign") String signature, @Body RequestBody body);


    //小任务详情
    @POST("http://zhongbao.user.api.app-backend.example/youwan/fetchBiggerDoingOrNewTask")
    Observable<RespDTO<YwTaskDetailData>> fetchBiggerDoingOrNewTask(@Header("sign") String signature, @Body RequestBody body);

    //闲来赚钱页面
    @POST("http://user.api.app-backend.example/cash/index")
    Observable<RespDTO<BusDataDTO<YwCashIndexData>>> getCashIndex(@Header("sign") String signature, @Body RequestBody body);

    //签到翻倍
    @POST("http://user.api.app-backend.example/checkinbonus/bigger")
    Observable<RespDTO<BusDataDTO<YwBigSignByVideoData>>> biggerSignByVideo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This and the double-card calls below all sit two envelope layers deep, each with its own
     * payload bean.
     */
    @POST("http://user.api.app-backend.example/cash/getOneDoubleCard")
    Observable<RespDTO<BusDataDTO<YwGetDoubleCardData>>> getDoubleCard(@Header("sign") String signature, @Body RequestBody body);

    //领取双倍卡的奖励
    @POST("http://user.api.app-backend.example/cash/getDoubleCardRewardAndBigger")
    Observable<RespDTO<BusDataDTO<YwBigByVideoData>>> getDoubleCardReward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The status query returns YwWithdrawDoubleCardIndexData, which is separate from the beans for
     * getting or rewarding a card.
     */
    @POST("http://user.api.app-backend.example/cash/getDoubleCardStatus")
    Observable<RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>> getWithdrawDoubleCardIndex(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The BusDataDTO<Object> result gives only envelope information back to the caller.
     */
    @POST("http://user.api.app-backend.example/cash/tagDoubleCardAsync")
    Observable<RespDTO<BusDataDTO<Object>>> tagDoubleCardAsync(@Header("sign") String signature, @Body RequestBody body);


    /**
     * YwHasTaskDoData arrives directly in RespDTO from the second host.
     */
    @POST("http://zhongbao.user.api.app-backend.example/youwan/hasTaskCanDo")
    Observable<RespDTO<YwHasTaskDoData>> hasTaskCanDo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The payload is a bare ArrayList in RespDTO, so the element type YwKeepAliveTaskData is the
     * whole contract for each entry.
     */
    @POST("http://zhongbao.user.api.app-backend.example/youwan/normalCpaKeepaliveTasks")
    Observable<RespDTO<ArrayList<YwKeepAliveTaskData>>> getKeepAliveTask(@Header("sign") String signature, @Body RequestBody body);

    //红包可开启
    @POST("http://user.api.app-backend.example/cash/getTodayCashBonusReward")
    Observable<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getTodayCashReward(@Header("sign") String signature, @Body RequestBody body);

    //极光短信发送新接口
    @POST("http://user.api.app-backend.example/sendSmsToRealName")
    Observable<RespDTO<Object>> jmSendSms(@Header("sign") String signature, @Body RequestBody body);

    //提交极光token
    @POST("http://user.api.app-backend.example/realName")
    Observable<RespDTO<Object>> jmRealName(@Header("sign") String signature, @Body RequestBody body);

    //入口图展示条件
    @POST("http://user.api.app-backend.example/cash/getDoubleCardCountThan")
    Observable<RespDTO<BusDataDTO<YwEnterAsoData>>> judgeEnterAsoPage(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The skin index returns YwCashSkinIndexData, distinct from the YwCashIndexData of
     * getCashIndex.
     */
    @POST("http://user.api.app-backend.example/cash/skin/index")
    Observable<RespDTO<BusDataDTO<YwCashSkinIndexData>>> getCashSkinIndex(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This reuses YwTodayCashRewardData, as getSignPackageReward and getTodayCashReward do, so one
     * reward handler can cover all three.
     */
    @POST("http://user.api.app-backend.example/cash/skin/withdrawal")
    Observable<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSkinSignPackageReward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The untyped payload within BusDataDTO leaves callers only the envelope to inspect.
     */
    @POST("http://user.api.app-backend.example/cash/report")
    Observable<RespDTO<BusDataDTO<Object>>> reportCash(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This shares YwBigByVideoData with getDoubleCardReward, so both can feed the same result
     * handling.
     */
    @POST("http://user.api.app-backend.example/cash/biggerByVideo")
    Observable<RespDTO<BusDataDTO<YwBigByVideoData>>> biggerByVideo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * BusDataDTO<Object> means the caller gets no typed payload back.
     */
    @POST("http://user.api.app-backend.example/cash/firstCreateTomorrow")
    Observable<RespDTO<BusDataDTO<Object>>> createTomorrowCash(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/ads")
    Observable<RespDTO<SkinWalkInfoData>> getAdAwardConfig(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/getToken")
    Observable<RespDTO<SkinTokenData>> getToken(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/walkView")
    Observable<RespDTO<SkinWalkInfoData>> skinWalkInfo(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/completeWalk")
    Observable<RespDTO<SkinAwardData>> skinWalkGetAward(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/canGetClockIn")
    Observable<RespDTO<SkinSignData>> skinSignCanGet(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/completeClockIn")
    Observable<RespDTO<SkinSignData>> skinSignGet(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口: the rank (SkinRankFragment)
    @POST("http://user.api.app-backend.example/config/skin/rank")
    Observable<RespDTO<SkinRankData>> skinRank(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/getCpaTask")
    Observable<RespDTO<SkinCpaTaskData>> getVirtualTask(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/completeCpaTask")
    Observable<RespDTO<SkinCpaAwardData>> skinGetCpaAward(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/canGet")
    Observable<RespDTO<SkinCanAwardData>> skinCanGetAward(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/complete")
    Observable<RespDTO<SkinAwardData>> skinGetAward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * ZbRecommendOneInfoData arrives directly in RespDTO from the second host.
     */
    @POST("http://zhongbao.user.api.app-backend.example/recommend/one/v2")
    Observable<RespDTO<ZbRecommendOneInfoData>> getRecommendOne(@Header("sign") String signature, @Body RequestBody body);

    @GET("https://api.ads66.com/api/fast_earn")
    Observable<DyTaskData> getDyFastEarnList(@Query("device_ids") String deviceIdStr, @Query("device_type") String deviceTypeStr, @Query("media_id") String mediaIdStr, @Query("user_id") String userIdStr, @Query("page") Integer pageInt, @Query("sign") String signStr);

    /**
     * This call takes the parameters of getDyFastEarnList plus a size and parses into the same
     * DyTaskData, so one list handler can page through either result.
     */
    @GET("http://api.ads66.com/api/recommends")
    Observable<DyTaskData> getDyRecommendList(@Query("device_ids") String deviceIdStr, @Query("device_type") String deviceTypeStr, @Query("media_id") String mediaIdStr, @Query("user_id") String userIdStr, @Query("page") Integer pageInt, @Query("size") Integer sizeInt, @Query("sign") String signStr);

    /**
     * This returns the employer user as ZbUserData directly in RespDTO.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer_user/info")
    Observable<RespDTO<ZbUserData>> getEmployerUserInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This and the two list calls below return ZbTaskListData bare, not inside RespDTO, so any
     * status the caller checks has to be read from that bean itself.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer/task/uplist")
    Observable<ZbTaskListData> getUpList(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The result has the same bare ZbTaskListData shape as getUpList.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer/task/suspend_list")
    Observable<ZbTaskListData> getSuspendList(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the third list with the same bare bean, so all three can share one parser.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer/task/wait_up")
    Observable<ZbTaskListData> getWaitUpList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/{id}")
    Observable<RespDTO<Object>> deleteTask(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * The id is substituted into the last path segment exactly as in deleteTask.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer/task/up/{id}")
    Observable<RespDTO<Object>> upTask(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * This shares the {id} substitution rules of deleteTask, and its payload is untyped.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer/task/cancelUpdateTaskSteps/{id}")
    Observable<RespDTO<Object>> cancelUpdateTaskSteps(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * The {id} substitution works as above, and only the envelope carries meaning.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer/task/refund/{id}")
    Observable<RespDTO<Object>> taskRefund(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * The {id} substitution works as above, and the result is Object-typed.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer/task/cancel_task/{id}")
    Observable<RespDTO<Object>> cancelPutAwayAuditing(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * The task id travels in the path, and the result type matches stopRefreshingTask, so the
     * detail view can update from either call.
     */
    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/info/{id}")
    Observable<RespDTO<ZbAdUserTaskRefreshInfoData>> getTaskRefreshDetail(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * There is no path id here, unlike getTaskRefreshDetail, so any task identity has to travel in
     * the body.
     */
    @POST("http://zhongbao.user.api.app-backend.example/topAndRecommemd/v2/info")
    Observable<RespDTO<ZbAdUserTaskTopAndRecommendInfoData>> getTaskTopAndRecommendDetail(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This and the two calls below return ZbAdUserTaskListData bare, a different bean from the
     * ZbTaskListData that the earlier employer lists return.
     */
    @POST("http://zhongbao.user.api.app-backend.example/v2/employer/tasks/list/up")
    Observable<ZbAdUserTaskListData> getZBAdUserDoingTaskList(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This has the same bare list bean as getZBAdUserDoingTaskList.
     */
    @POST("http://zhongbao.user.api.app-backend.example/v2/employer/tasks/list/suspend")
    Observable<ZbAdUserTaskListData> getZBAdUserPauseTaskList(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This has the same bare list bean as the two calls above.
     */
    @POST("http://zhongbao.user.api.app-backend.example/v2/employer/tasks/list/waitUp")
    Observable<ZbAdUserTaskListData> getZBAdUserWaitUpTaskList(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This has no path id, unlike saveHandRefreshChoice below, so the body alone has to identify
     * what is configured.
     */
    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/create")
    Observable<RespDTO<Object>> saveAutoRefreshChoice(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The task id goes in the path here, and the payload comes back untyped.
     */
    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/manualFresh/{id}")
    Observable<RespDTO<Object>> saveHandRefreshChoice(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * This returns ZbAdUserConfigData, separate from the task detail beans.
     */
    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/options")
    Observable<RespDTO<ZbAdUserConfigData>> getRefreshOptionsConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This returns ZbAdUserTaskRefreshInfoData, like getTaskRefreshDetail, so the stop result can
     * replace the shown detail.
     */
    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/suspend/{id}")
    Observable<RespDTO<ZbAdUserTaskRefreshInfoData>> stopRefreshingTask(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    /**
     * This has no path id, and the result is Object-typed.
     */
    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/buyFreshTimes")
    Observable<RespDTO<Object>> buyRefreshTimes(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This mirrors saveAutoRefreshChoice for top and recommend settings, with no path id.
     */
    @POST("http://zhongbao.user.api.app-backend.example/topAndRecommemd/v2/create")
    Observable<RespDTO<Object>> saveTopAndRecommendChoice(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This returns the same bean as getTaskTopAndRecommendDetail, so the stop result can refresh
     * that view.
     */
    @POST("http://zhongbao.user.api.app-backend.example/topAndRecommemd/v2/suspend")
    Observable<RespDTO<ZbAdUserTaskTopAndRecommendInfoData>> stopTopAndRecommendTask(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The payload is untyped, so only the envelope tells the caller the outcome.
     */
    @POST("http://zhongbao.user.api.app-backend.example/user/headImg")
    Observable<RespDTO<Object>> setHeadImage(@Header("sign") String signature, @Body RequestBody body);

    @Multipart
    @POST("http://zhongbao.resource.app-backend.example/upload/img")
    Observable<RespDTO<ZbUploadHeadImageData>> uploadFile(@Header("sign") String signature, @Part("description") RequestBody json, @Part MultipartBody.Part body);

    /**
     * ZbUserVipInfoData arrives directly in RespDTO.
     */
    @POST("http://zhongbao.user.api.app-backend.example/user/vipInfo")
    Observable<RespDTO<ZbUserVipInfoData>> getUserVipInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This login parses into LoginZbData with one envelope layer, whereas visitorLogin uses
     * LoginData nested in BusDataDTO.
     */
    @POST("http://zhongbao.user.api.app-backend.example/user/login")
    Observable<RespDTO<LoginZbData>> loginZb(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Only the envelope is typed, since the payload is Object.
     */
    @POST("http://zhongbao.user.api.app-backend.example/user/initApp")
    Observable<RespDTO<Object>> putApps(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This has the same Object-typed result as sendSms below.
     */
    @POST("http://zhongbao.user.api.app-backend.example/user/upgrade_employer")
    Observable<RespDTO<Object>> bindingPhone(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Only the envelope fields are typed in this result.
     */
    @POST("http://zhongbao.user.api.app-backend.example/user/upgrade_send_sms")
    Observable<RespDTO<Object>> sendSms(@Header("sign") String signature, @Body RequestBody body);

    //好剧查询
    @GET("https://api.maobey.com/app/token")
    Observable<ZjswTokenData> getZjToken(@Query("mt_id") String mt_idApp, @Query("device_id") String device_idzj, @Query("mt_uid") String mt_uid, @Query("mobile_model") String mobile_modelZj, @Query("system_version") String system_versionzj, @Query("os") Integer osIntInformation, @Query("sign") String signZj);

    //好剧查询
    @GET("https://api.maobey.com/app/ad_list")
    Observable<ZjswTaskListData> getZjTaskList(@Query("token") String tokenPar, @Query("page") Integer pageInt, @Query("limit") Integer limitInt);

    //好剧查询
    @GET("https://api.maobey.com/app/deduplicate")
    Observable<ZjswTokenData> DeduplicateZjTask(@Query("token") String tokenPar, @Query("ad_id") String ad_idPar, @Query("device_id") String device_idPar);

    /**
     * BindWechatCodeData sits inside BusDataDTO, unlike bindWx, which returns Object directly.
     */
    @POST("http://user.api.app-backend.example/autoloadAndBind")
    Observable<RespDTO<BusDataDTO<BindWechatCodeData>>> bindWxCode(@Header("sign") String signature, @Body RequestBody body);

    /**
     * ZbBalanceRechargeInfoData arrives directly in RespDTO.
     */
    @POST("http://zhongbao.user.api.app-backend.example/setting/balanceRechargeWay")
    Observable<RespDTO<ZbBalanceRechargeInfoData>> getBalanceRechargeInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * ZbWithdrawInfoData arrives directly in RespDTO.
     */
    @POST("http://zhongbao.user.api.app-backend.example/employer_user/withdrawal_info")
    Observable<RespDTO<ZbWithdrawInfoData>> withdrawInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This shares ZfbAuthData with getAuthInfo below, both two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/alilogin/getUserInfo")
    Observable<RespDTO<BusDataDTO<ZfbAuthData>>> getAliUserInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This has the same bean and depth as getAliUserInfo.
     */
    @POST("http://user.api.app-backend.example/alilogin/getAuthInfo")
    Observable<RespDTO<BusDataDTO<ZfbAuthData>>> getAuthInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The v2 paths map to TaskCenter3 beans and the v3 paths to TaskCenter4 beans. These
     * completion calls return the info bean directly in RespDTO, whereas getTaskCenter3Info wraps
     * it in BusDataDTO, so the same bean arrives at different depths.
     */
    @POST("http://user.api.app-backend.example/task/completeTask/v2")
    Observable<RespDTO<TaskCenter3InfoData>> reportTaskCenter3Task(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the v3 twin of reportTaskCenter3Task and returns TaskCenter4InfoData.
     */
    @POST("http://user.api.app-backend.example/task/completeTask/v3")
    Observable<RespDTO<TaskCenter4InfoData>> reportTaskCenter4Task(@Header("sign") String signature, @Body RequestBody body);

    /**
     * TaskCenter3RewardData sits inside BusDataDTO here, the same as taskCenter3Sign.
     */
    @POST("http://user.api.app-backend.example/task/completeMarkReward/v2")
    Observable<RespDTO<BusDataDTO<TaskCenter3RewardData>>> receiveTaskCenter3SignReward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Although this is a v3 call, it returns TaskCenter3RewardData, like its v2 twin.
     */
    @POST("http://user.api.app-backend.example/task/completeMarkReward/v3")
    Observable<RespDTO<BusDataDTO<TaskCenter3RewardData>>> receiveTaskCenter4SignReward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The time-coin result is TaskCenter3ReceiveTimeCoinsData with one envelope layer.
     */
    @POST("http://user.api.app-backend.example/task/completeCoin/v2")
    Observable<RespDTO<TaskCenter3ReceiveTimeCoinsData>> receiveTaskCenter3TimeCoins(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The v3 call reuses the TaskCenter3 time-coin bean, so both centers parse alike.
     */
    @POST("http://user.api.app-backend.example/task/completeCoin/v3")
    Observable<RespDTO<TaskCenter3ReceiveTimeCoinsData>> receiveTaskCenter4TimeCoins(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This returns TaskCenter3InfoData directly in RespDTO, like reportTaskCenter3Task.
     */
    @POST("http://user.api.app-backend.example/task/completeTodayRecommend/v2")
    Observable<RespDTO<TaskCenter3InfoData>> completeTaskCenter3RecommendTask(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This returns TaskCenter4InfoData directly in RespDTO.
     */
    @POST("http://user.api.app-backend.example/task/completeTodayRecommend/v3")
    Observable<RespDTO<TaskCenter4InfoData>> completeTaskCenter4RecommendTask(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Here the info bean is wrapped in BusDataDTO, one layer deeper than the completion calls
     * return it.
     */
    @POST("http://user.api.app-backend.example/task/info/v2")
    Observable<RespDTO<BusDataDTO<TaskCenter3InfoData>>> getTaskCenter3Info(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the v3 twin of getTaskCenter3Info, with the same two-layer depth.
     */
    @POST("http://user.api.app-backend.example/task/info/v3")
    Observable<RespDTO<BusDataDTO<TaskCenter4InfoData>>> getTaskCenter4Info(@Header("sign") String signature, @Body RequestBody body);

    /**
     * TaskCenter3StepData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/task/completeGuideStep/v2")
    Observable<RespDTO<BusDataDTO<TaskCenter3StepData>>> completeTaskCenter3GuideStep(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The v3 twin uses its own TaskCenter4StepData bean.
     */
    @POST("http://user.api.app-backend.example/task/completeGuideStep/v3")
    Observable<RespDTO<BusDataDTO<TaskCenter4StepData>>> completeTaskCenter4GuideStep(@Header("sign") String signature, @Body RequestBody body);

    /**
     * ZbOrderData arrives directly in RespDTO from the second host.
     */
    @POST("http://zhongbao.user.api.app-backend.example/order/create")
    Observable<RespDTO<ZbOrderData>> createOrder(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The int id is converted to text for {id}, so this path value can never be null, unlike the
     * String ids above.
     */
    @POST("http://zhongbao.user.api.app-backend.example/wechat/pay/{id}")
    Observable<RespDTO<ZbWxPayBaseData>> wechatPay(@Path("id") int id, @Header("sign") String signature, @Body RequestBody body);

    /**
     * This call sends no sign header and reaches a third-party host, yet it parses through the
     * same RespDTO envelope as the main backend.
     */
    @POST("https://www.yapinweb.xyz/task/api/search")
    Observable<RespDTO<ZqlSearchData>> mxlemonSearch(@Body RequestBody body);

    /**
     * This returns WxPayBaseData two layers deep, whereas wechatPay returns ZbWxPayBaseData
     * directly in RespDTO.
     */
    @POST("http://user.api.app-backend.example/order/pay")
    Observable<RespDTO<BusDataDTO<WxPayBaseData>>> pay(@Header("sign") String signature, @Body RequestBody body);

    //扫描王配置
    @POST("http://user.api.app-backend.example/saomiaowang/index")
    Observable<RespDTO<BusDataDTO<ZjzConfigData>>> getScanConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This shares ZjzConfigData with getScanConfig, so one config parser serves both.
     */
    @POST("http://user.api.app-backend.example/zhengjianzhao/index")
    Observable<RespDTO<BusDataDTO<ZjzConfigData>>> getZJZConfig(@Header("sign") String signature, @Body RequestBody body);

    //具体信息配置
    @POST("http://user.api.app-backend.example/zhengjianzhao/getIdDetail")
    Observable<RespDTO<BusDataDTO<ZjzConfigData.Child>>> getDetailById(@Header("sign") String signature, @Body RequestBody body);

    //扫描王订单
    @POST("http://user.api.app-backend.example/saomiaowang/orders")
    Observable<RespDTO<ScanOrderData>> getScanOrder(@Header("sign") String signature, @Body RequestBody body);

    /**
     * ZjzOrderData is a separate bean from the ScanOrderData of getScanOrder.
     */
    @POST("http://user.api.app-backend.example/zhengjianzhao/orders")
    Observable<RespDTO<ZjzOrderData>> getZJZOrder(@Header("sign") String signature, @Body RequestBody body);

    //扫描王订单 createOrder
    @POST("http://user.api.app-backend.example/saomiaowang/createOrder")
    Observable<RespDTO<BusDataDTO<ScanCreateOrderData>>> createOrderSmw(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The detail payload is Object inside BusDataDTO, so callers get no typed fields.
     */
    @POST("http://user.api.app-backend.example/saomiaowang/orderDetail")
    Observable<RespDTO<BusDataDTO<Object>>> getOrderDetail(@Header("sign") String signature, @Body RequestBody body);

    //扫描王删除
    @POST("http://user.api.app-backend.example/saomiaowang/delete")
    Observable<RespDTO<Object>> deleteScanOrder(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The untyped payload within BusDataDTO leaves only the envelope to inspect.
     */
    @POST("http://user.api.app-backend.example/zhengjianzhao/saveHd")
    Observable<RespDTO<BusDataDTO<Object>>> saveZJZHd(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the same untyped two-layer shape as saveZJZHd.
     */
    @POST("http://user.api.app-backend.example/zhengjianzhao/sendEmail")
    Observable<RespDTO<BusDataDTO<Object>>> sendZJZEmail(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This is the same untyped two-layer shape as saveZJZHd.
     */
    @POST("http://user.api.app-backend.example/zhengjianzhao/makeSimple")
    Observable<RespDTO<BusDataDTO<Object>>> makeZJZSimple(@Header("sign") String signature, @Body RequestBody body);

    /**
     * ZjzPreviewData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/zhengjianzhao/preview")
    Observable<RespDTO<BusDataDTO<ZjzPreviewData>>> previewZJZ(@Header("sign") String signature, @Body RequestBody body);

    //扫描王上传文件
    @Multipart
    @POST("http://jmupload.app-backend.example/user/upload")
    Observable<ScanUploadData> uploadFileSmw(@Header("sign") String signature, @Part("description") RequestBody json, @Part MultipartBody.Part body);

    //扫描王上传图片
    @POST("http://user.api.app-backend.example/saomiaowang/updateRes")
    Observable<RespDTO<Object>> updateScanContent(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Only the envelope is typed in this status update result.
     */
    @POST("http://user.api.app-backend.example/saomiaowang/updateOrderStatus")
    Observable<RespDTO<Object>> updateScanOrderStatus(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Only the envelope is typed in this title update result.
     */
    @POST("http://user.api.app-backend.example/saomiaowang/updateOrderTitle")
    Observable<RespDTO<Object>> updateScanOrderTitle(@Header("sign") String signature, @Body RequestBody body);

    /**
     * BusDataDTO<Object> means the caller gets no typed payload back.
     */
    @POST("http://user.api.app-backend.example/saomiaowang/turn")
    Observable<RespDTO<BusDataDTO<Object>>> turnFile(@Header("sign") String signature, @Body RequestBody body);

    //偷币接口
    @POST("http://user.api.app-backend.example/reward/showStealCoinUsers")
    Observable<RespDTO<StealCoinData>> stealCoin(@Header("sign") String signature, @Body RequestBody body);

    /**
     * ShowWithdrawWindowData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/showWithdrawWindow")
    Observable<RespDTO<BusDataDTO<ShowWithdrawWindowData>>> showWithdrawWindow(@Header("sign") String signature, @Body RequestBody body);

    //幸运小宝箱，首页展示
    @POST("http://user.api.app-backend.example/fudai/show")
    Observable<RespDTO<BusDataDTO<LuckBagData>>> getLuckBagHomeData(@Header("sign") String signature, @Body RequestBody body);

    //答题
    @POST("http://user.api.app-backend.example/answer/userInfo")
    Observable<RespDTO<BusDataDTO<AnswerUserInfoData>>> getAnswerUserInfo(@Header("sign") String signature, @Body RequestBody body);

    /**
     * AnswerDetailData sits inside BusDataDTO, like the other answer calls.
     */
    @POST("http://user.api.app-backend.example/answer/getQuestion")
    Observable<RespDTO<BusDataDTO<AnswerDetailData>>> getAnswerDetail(@Header("sign") String signature, @Body RequestBody body);

    /**
     * AnswerAwardData has the same two-layer depth.
     */
    @POST("http://user.api.app-backend.example/answer/complete")
    Observable<RespDTO<BusDataDTO<AnswerAwardData>>> getAnswerAward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The challenge detail parses into its own bean, two layers deep.
     */
    @POST("http://user.api.app-backend.example/answer/showTiaoZhan")
    Observable<RespDTO<BusDataDTO<AnswerChallengeDetailData>>> getAnswerChallengeDetail(@Header("sign") String signature, @Body RequestBody body);

    /**
     * AnswerChallengeCompleteData has the same two-layer depth.
     */
    @POST("http://user.api.app-backend.example/answer/completeTiaoZhan")
    Observable<RespDTO<BusDataDTO<AnswerChallengeCompleteData>>> completeAnswerChallenge(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Recharge2IndexData sits inside BusDataDTO.
     */
    @POST("http://user.api.app-backend.example/recharge2/index")
    Observable<RespDTO<BusDataDTO<Recharge2IndexData>>> getRecharge2Index(@Header("sign") String signature, @Body RequestBody body);

    /**
     * SkinConfigData arrives directly in RespDTO, unlike the cash skin index.
     */
    @POST("http://user.api.app-backend.example/config/skin/home")
    Observable<RespDTO<SkinConfigData>> getSkinHomeConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This reuses YwTodayCashRewardData, like the other cash reward calls.
     */
    @POST("http://user.api.app-backend.example/cash/completePreTask")
    Observable<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getCompletePreTask(@Header("sign") String signature, @Body RequestBody body);

    /**
     * The config payload is typed as Object, so its fields are not bound to a bean.
     */
    @POST("http://user.api.app-backend.example/config/gromoreAward")
    Observable<RespDTO<Object>> getGromoreAwardConfig(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Recharge2SignIndexData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/checkinbonus/biggerIndex")
    Observable<RespDTO<BusDataDTO<Recharge2SignIndexData>>> getBiggerSignIndex(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Recharge2CompleteSignData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/checkinbonus/completeBigger")
    Observable<RespDTO<BusDataDTO<Recharge2CompleteSignData>>> completeBiggerSign(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Recharge2GetAutoIncrementData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/recharge2/autoIncrement")
    Observable<RespDTO<BusDataDTO<Recharge2GetAutoIncrementData>>> getAutoInCrement(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Recharge2GetWithdrawFirstData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/withdraw/first")
    Observable<RespDTO<BusDataDTO<Recharge2GetWithdrawFirstData>>> getWithdrawFirst(@Header("sign") String signature, @Body RequestBody body);

    /**
     * This count report has an Object-typed payload, so only the envelope matters.
     */
    @POST("http://user.api.app-backend.example/count/withdrawAdGromoreComplete")
    Observable<RespDTO<Object>> reportWithdrawAdGromoreComplete(@Header("sign") String signature, @Body RequestBody body);

    /**
     * Recharge2AcquireNewerAwardData sits two envelope layers deep.
     */
    @POST("http://user.api.app-backend.example/recharge2/newUserReward")
    Observable<RespDTO<BusDataDTO<Recharge2AcquireNewerAwardData>>> getRecharge2NewUserReward(@Header("sign") String signature, @Body RequestBody body);

    /**
     * WifiVideoData sits two envelope layers deep, like most calls on the main backend.
     */
    @POST("http://user.api.app-backend.example/wifi/video")
    Observable<RespDTO<BusDataDTO<WifiVideoData>>> getWifiVideo(@Header("sign") String signature, @Body RequestBody body);
}
