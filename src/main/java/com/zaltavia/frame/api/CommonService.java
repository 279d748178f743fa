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
import com.zaltavia.frame.api.bean.InvitationContentData;
import com.zaltavia.frame.api.bean.LoginZbData;
import com.zaltavia.frame.api.bean.LuckBagData;
import com.zaltavia.frame.api.bean.MistakeAndVideoConfig;
import com.zaltavia.frame.api.bean.NewUserGetPackageData;
import com.zaltavia.frame.api.bean.NewUserPackageData;
import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData;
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
import com.zaltavia.frame.api.bean.ZqlSearchData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.InviteCodeData;
import com.zaltavia.frame.api.dto.LoginData;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.utils.bean.AdConfig2Data;
import com.zaltavia.utils.bean.AdConfigData;
import com.zaltavia.utils.bean.OtherConfigData;
import com.zaltavia.utils.bean.QQConfigData;
import com.zaltavia.utils.bean.WxPayBaseData;
import com.zaltavia.utils.bean.ZbWxPayBaseData;

import i.a.C;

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

public interface CommonService {
    @POST("http://user.api.app-backend.example/login")
    C<RespDTO<BusDataDTO<LoginData>>> visitorLogin(@Header("sign") String signature, @Body RequestBody body);

    @POST("/user/smsRegistered")
    C<RespDTO> smsRegistered(@Body String body);

    @POST("http://user.api.app-backend.example/count/app_open")
    C<RespDTO> reprotAppOpen(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/count/adRequest")
    C<RespDTO> reprotAdRequest(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/count/adComplete")
    C<RespDTO> reprotAdComplete(@Header("sign") String signature, @Body RequestBody body);

    //广告配置
    @POST("http://user.api.app-backend.example/config/ad")
    C<RespDTO<AdConfigData>> getAdConfig(@Header("sign") String signature, @Body RequestBody body);

    //广告配置
    @POST("http://user.api.app-backend.example/config/adSettingV2")
    C<RespDTO<AdConfig2Data>> getAdConfig2(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/indexV4")
    C<RespDTO<BusDataDTO<IndexV3Data>>> getIndexV4(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/cookBookBrowseReward")
    C<RespDTO<AwardRulesData>> reportAward(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/getCookBookBrowseRule")
    C<RespDTO<AwardRulesData>> getAwardRules(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/getCookBookBrowseRewardClick")
    C<RespDTO<ReceiveBrowerCoinsNewData>> receiveCoins(@Header("sign") String signature, @Body RequestBody body);

    //领取定时奖励
    @POST("http://user.api.app-backend.example/task/getTimerCoin")
    C<RespDTO<ReceiveTimeCoinsNewData>> receiveTimeCoins(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/game/everyDayMarkView")
    C<RespDTO<SignInfoData>> getEveryDaySign(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/game/everyDayMark")
    C<RespDTO<SignInfoData>> everyDaySign(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/checkinbonus/index")
    C<RespDTO<BusDataDTO<YwSignIndexData>>> getSignPackageIndex(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/reportAction")
    C<RespDTO> reportAction(@Header("sign") String signature, @Body RequestBody body);

    //领取签到奖励
    @POST("http://user.api.app-backend.example/checkinbonus/completeTodayReward")
    C<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSignPackageReward(@Header("sign") String signature, @Body RequestBody body);


    @POST("http://user.api.app-backend.example/getNewUserView/v2")
    C<RespDTO<NewUserPackageData>> getNewUserPackageConfig2(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/getNewUserView")
    C<RespDTO<NewUserPackageData>> getNewUserPackageConfig(@Header("sign") String signature, @Body RequestBody body);

    //领取新人额外奖励
    @POST("http://user.api.app-backend.example/gewUserReward")
    C<RespDTO<NewUserGetPackageData>> receiveNewUserPackage(@Header("sign") String signature, @Body RequestBody body);

    //新用户每日补贴
    @POST("http://user.api.app-backend.example/reward/newUserVideoReward")
    C<RespDTO<BusDataDTO<EarnCourseConfigData>>> getEarnCourseAward(@Header("sign") String signature, @Body RequestBody body);

    //新用户每日补贴
    @POST("http://user.api.app-backend.example/reward/otherConfig")
    C<RespDTO<BusDataDTO<EarnCourseConfigData>>> getEarnCourseConfig(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/config/otherConfig")
    C<RespDTO<OtherConfigData>> getOtherConfig(@Header("sign") String signature, @Body RequestBody body);

    //更新推送ID
    @POST("http://user.api.app-backend.example/updatePushToken")
    C<RespDTO> updatePushToken(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/uploadDeviceId")
    C<RespDTO<Object>> uploadMoguDeviceId(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeMark/v2")
    C<RespDTO<BusDataDTO<TaskCenter3RewardData>>> taskCenter3Sign(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeMark/v3")
    C<RespDTO<BusDataDTO<TaskCenter3RewardData>>> taskCenter4Sign(@Header("sign") String signature, @Body RequestBody body);


    //获取余额接口
    @POST("http://user.api.app-backend.example/userInfo")
    C<RespDTO<UserBaseInfoRsp>> getUserBaseInfo(@Header("sign") String signature, @Body RequestBody body);

    //额外奖励接口
    @POST("http://user.api.app-backend.example/reward/rewardAll")
    C<RespDTO<WelfareInfoData>> getAdAwardNewConfig(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/reward/complete")
    C<RespDTO<WelfareResultInfoData>> getWelfareAdAward(@Header("sign") String signature, @Body RequestBody body);

    //绑定微信
    @POST("http://user.api.app-backend.example/bindWechat")
    C<RespDTO<Object>> bindWx(@Header("sign") String signature, @Body RequestBody body);

    //绑定邀请码
    @POST("http://user.api.app-backend.example/invitation/bind/android")
    C<RespDTO<InviteCodeData>> bindInviteCode(@Header("sign") String signature, @Body RequestBody body);

    //绑定邀请码
    @POST("http://user.api.app-backend.example/invite/bindParent")
    C<RespDTO> bindParent(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/inviteCode")
    C<RespDTO<InviteCodeData>> uploadInviteCode(@Header("sign") String signature, @Body RequestBody body);

    //    邀请
    @POST("http://user.api.app-backend.example/invitation/show/android")
    C<RespDTO<InvitationContentData>> getInvitationContent(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/uploadFail")
    C<RespDTO<BusDataDTO<Object>>> uploadFail(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/appUpdate")
    C<RespDTO<UpdateVersionData>> updateVersion(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/logout")
    C<RespDTO<UserBaseInfoRsp>> logout(@Header("sign") String signature, @Body RequestBody body);

    //    每日签到 任务页面
    @POST("http://user.api.app-backend.example/task/taskCenterView")
    C<RespDTO<TaskCenterInfoNewData>> getTaskCenterNewInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeTodayRecommend")
    C<RespDTO<TaskCenterInfoNewData>> completeRecommendTask(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeBoxTask")
    C<RespDTO<TaskCenterInfoNewData>> completeBoxTask(@Header("sign") String signature, @Body RequestBody body);

    //    展示多错误率及视频观看接口
    @POST("http://user.api.app-backend.example/config/errorRateAndInspire")
    C<RespDTO<MistakeAndVideoConfig>> getMistakeAndVideoConfig(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/withdraw/taskProfit/android")
    C<RespDTO<BusDataDTO<Object>>> taskBalanceWithdraw(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/config/introduce/android")
    C<RespDTO<QQConfigData>> getQQ(@Header("sign") String signature, @Body RequestBody body);

    //混元广告奖励
    @POST("http://user.api.app-backend.example/hyperRewardShow")
    C<RespDTO<BusDataDTO<FastAwardInfoData>>> getFastAwardInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeHyperReward")
    C<RespDTO<BusDataDTO<GdtFastAwardData>>> getGdtFastAward(@Header("sign") String signature, @Body RequestBody body);


    //拆红包配置接口
    @POST("http://user.api.app-backend.example/alipay/redpacket/index")
    C<RespDTO<WelfareInfoData>> getZfbPackageConfig(@Header("sign") String signature, @Body RequestBody body);

    //完成拆红包接口
    @POST("http://user.api.app-backend.example/alipay/redpacket/complete")
    C<RespDTO<ZfbWelfareResultInfoData>> getZfbWelfareAdAward(@Header("sign") String signature, @Body RequestBody body);


    //    绑定邀请码
    @POST("http://user.api.app-backend.example/miao/bindParent/android")
    C<RespDTO<Object>> bindInviteCodeMdr(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/reward/bubbleConfig")
    C<RespDTO<BusDataDTO<BubbleConfigData>>> acquireBubbleConfig(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/invitation/getCodeUser/android")
    C<RespDTO<UserInfoByInvitaCodeData>> acquireInfoByInvitationCode(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/reward/completeBubble")
    C<RespDTO<WelfareResultInfoData>> completeBubbleAward(@Header("sign") String signature, @Body RequestBody body);

    //正在做的任务
    @POST("http://zhongbao.user.api.app-backend.example/task/apply_status_task")
    C<RespDTO<ZbTaskApplyStatusData>> getApplyStatus(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/task/aso_up_list/v4")
    C<RespDTO<ZbASOTaskInfoData>> getZbASOTaskList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/user/bidding/tasks")
    C<RespDTO<ArrayList<ZbTaskInfoData.Data>>> getZbBiddingTaskList(@Header("sign") String signature, @Body RequestBody body);


    //小任务详情
    @POST("http://zhongbao.user.api.app-backend.example/youwan/fetchBiggerDoingOrNewTask")
    C<RespDTO<YwTaskDetailData>> fetchBiggerDoingOrNewTask(@Header("sign") String signature, @Body RequestBody body);

    //闲来赚钱页面
    @POST("http://user.api.app-backend.example/cash/index")
    C<RespDTO<BusDataDTO<YwCashIndexData>>> getCashIndex(@Header("sign") String signature, @Body RequestBody body);

    //签到翻倍
    @POST("http://user.api.app-backend.example/checkinbonus/bigger")
    C<RespDTO<BusDataDTO<YwBigSignByVideoData>>> biggerSignByVideo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/getOneDoubleCard")
    C<RespDTO<BusDataDTO<YwGetDoubleCardData>>> getDoubleCard(@Header("sign") String signature, @Body RequestBody body);

    //领取双倍卡的奖励
    @POST("http://user.api.app-backend.example/cash/getDoubleCardRewardAndBigger")
    C<RespDTO<BusDataDTO<YwBigByVideoData>>> getDoubleCardReward(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/getDoubleCardStatus")
    C<RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>> getWithdrawDoubleCardIndex(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/tagDoubleCardAsync")
    C<RespDTO<BusDataDTO<Object>>> tagDoubleCardAsync(@Header("sign") String signature, @Body RequestBody body);


    @POST("http://zhongbao.user.api.app-backend.example/youwan/hasTaskCanDo")
    C<RespDTO<YwHasTaskDoData>> hasTaskCanDo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/youwan/normalCpaKeepaliveTasks")
    C<RespDTO<ArrayList<YwKeepAliveTaskData>>> getKeepAliveTask(@Header("sign") String signature, @Body RequestBody body);

    //红包可开启
    @POST("http://user.api.app-backend.example/cash/getTodayCashBonusReward")
    C<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getTodayCashReward(@Header("sign") String signature, @Body RequestBody body);

    //极光短信发送新接口
    @POST("http://user.api.app-backend.example/sendSmsToRealName")
    C<RespDTO<Object>> jmSendSms(@Header("sign") String signature, @Body RequestBody body);

    //提交极光token
    @POST("http://user.api.app-backend.example/realName")
    C<RespDTO<Object>> jmRealName(@Header("sign") String signature, @Body RequestBody body);

    //入口图展示条件
    @POST("http://user.api.app-backend.example/cash/getDoubleCardCountThan")
    C<RespDTO<BusDataDTO<YwEnterAsoData>>> judgeEnterAsoPage(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/skin/index")
    C<RespDTO<BusDataDTO<YwCashSkinIndexData>>> getCashSkinIndex(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/skin/withdrawal")
    C<RespDTO<BusDataDTO<YwTodayCashRewardData>>> getSkinSignPackageReward(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/report")
    C<RespDTO<BusDataDTO<Object>>> reportCash(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/biggerByVideo")
    C<RespDTO<BusDataDTO<YwBigByVideoData>>> biggerByVideo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/cash/firstCreateTomorrow")
    C<RespDTO<BusDataDTO<Object>>> createTomorrowCash(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/ads")
    C<RespDTO<SkinWalkInfoData>> getAdAwardConfig(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/getToken")
    C<RespDTO<SkinTokenData>> getToken(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/walkView")
    C<RespDTO<SkinWalkInfoData>> skinWalkInfo(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/completeWalk")
    C<RespDTO<SkinAwardData>> skinWalkGetAward(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/canGetClockIn")
    C<RespDTO<SkinSignData>> skinSignCanGet(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/completeClockIn")
    C<RespDTO<SkinSignData>> skinSignGet(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/getCpaTask")
    C<RespDTO<SkinCpaTaskData>> getVirtualTask(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/completeCpaTask")
    C<RespDTO<SkinCpaAwardData>> skinGetCpaAward(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/canGet")
    C<RespDTO<SkinCanAwardData>> skinCanGetAward(@Header("sign") String signature, @Body RequestBody body);

    //免广皮肤接口
    @POST("http://user.api.app-backend.example/config/skin/complete")
    C<RespDTO<SkinAwardData>> skinGetAward(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/recommend/one/v2")
    C<RespDTO<ZbRecommendOneInfoData>> getRecommendOne(@Header("sign") String signature, @Body RequestBody body);

    @GET("https://api.ads66.com/api/fast_earn")
    C<DyTaskData> getDyFastEarnList(@Query("device_ids") String deviceIdStr, @Query("device_type") String deviceTypeStr, @Query("media_id") String mediaIdStr, @Query("user_id") String userIdStr, @Query("page") Integer pageInt, @Query("sign") String signStr);

    @GET("http://api.ads66.com/api/recommends")
    C<DyTaskData> getDyRecommendList(@Query("device_ids") String deviceIdStr, @Query("device_type") String deviceTypeStr, @Query("media_id") String mediaIdStr, @Query("user_id") String userIdStr, @Query("page") Integer pageInt, @Query("size") Integer sizeInt, @Query("sign") String signStr);

    @POST("http://zhongbao.user.api.app-backend.example/employer_user/info")
    C<RespDTO<ZbUserData>> getEmployerUserInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/uplist")
    C<ZbTaskListData> getUpList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/suspend_list")
    C<ZbTaskListData> getSuspendList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/wait_up")
    C<ZbTaskListData> getWaitUpList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/{id}")
    C<RespDTO<Object>> deleteTask(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/up/{id}")
    C<RespDTO<Object>> upTask(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/cancelUpdateTaskSteps/{id}")
    C<RespDTO<Object>> cancelUpdateTaskSteps(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/refund/{id}")
    C<RespDTO<Object>> taskRefund(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer/task/cancel_task/{id}")
    C<RespDTO<Object>> cancelPutAwayAuditing(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/info/{id}")
    C<RespDTO<ZbAdUserTaskRefreshInfoData>> getTaskRefreshDetail(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/topAndRecommemd/v2/info")
    C<RespDTO<ZbAdUserTaskTopAndRecommendInfoData>> getTaskTopAndRecommendDetail(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/v2/employer/tasks/list/up")
    C<ZbAdUserTaskListData> getZBAdUserDoingTaskList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/v2/employer/tasks/list/suspend")
    C<ZbAdUserTaskListData> getZBAdUserPauseTaskList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/v2/employer/tasks/list/waitUp")
    C<ZbAdUserTaskListData> getZBAdUserWaitUpTaskList(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/create")
    C<RespDTO<Object>> saveAutoRefreshChoice(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/manualFresh/{id}")
    C<RespDTO<Object>> saveHandRefreshChoice(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/options")
    C<RespDTO<ZbAdUserConfigData>> getRefreshOptionsConfig(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/suspend/{id}")
    C<RespDTO<ZbAdUserTaskRefreshInfoData>> stopRefreshingTask(@Path("id") String taskId, @Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/fresh/v2/buyFreshTimes")
    C<RespDTO<Object>> buyRefreshTimes(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/topAndRecommemd/v2/create")
    C<RespDTO<Object>> saveTopAndRecommendChoice(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/topAndRecommemd/v2/suspend")
    C<RespDTO<ZbAdUserTaskTopAndRecommendInfoData>> stopTopAndRecommendTask(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/user/headImg")
    C<RespDTO<Object>> setHeadImage(@Header("sign") String signature, @Body RequestBody body);

    @Multipart
    @POST("http://zhongbao.resource.app-backend.example/upload/img")
    C<RespDTO<ZbUploadHeadImageData>> uploadFile(@Header("sign") String signature, @Part("description") RequestBody json, @Part MultipartBody.Part body);

    @POST("http://zhongbao.user.api.app-backend.example/user/vipInfo")
    C<RespDTO<ZbUserVipInfoData>> getUserVipInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/user/login")
    C<RespDTO<LoginZbData>> loginZb(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/user/initApp")
    C<RespDTO<Object>> putApps(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/user/upgrade_employer")
    C<RespDTO<Object>> bindingPhone(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/user/upgrade_send_sms")
    C<RespDTO<Object>> sendSms(@Header("sign") String signature, @Body RequestBody body);

    //好剧查询
    @GET("https://api.maobey.com/app/token")
    C<ZjswTokenData> getZjToken(@Query("mt_id") String mt_idApp, @Query("device_id") String device_idzj, @Query("mt_uid") String mt_uid, @Query("mobile_model") String mobile_modelZj, @Query("system_version") String system_versionzj, @Query("os") Integer osIntInformation, @Query("sign") String signZj);

    //好剧查询
    @GET("https://api.maobey.com/app/ad_list")
    C<ZjswTaskListData> getZjTaskList(@Query("token") String tokenPar, @Query("page") Integer pageInt, @Query("limit") Integer limitInt);

    //好剧查询
    @GET("https://api.maobey.com/app/deduplicate")
    C<ZjswTokenData> DeduplicateZjTask(@Query("token") String tokenPar, @Query("ad_id") String ad_idPar, @Query("device_id") String device_idPar);

    @POST("http://user.api.app-backend.example/autoloadAndBind")
    C<RespDTO<BusDataDTO<BindWechatCodeData>>> bindWxCode(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/setting/balanceRechargeWay")
    C<RespDTO<ZbBalanceRechargeInfoData>> getBalanceRechargeInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/employer_user/withdrawal_info")
    C<RespDTO<ZbWithdrawInfoData>> withdrawInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/alilogin/getUserInfo")
    C<RespDTO<BusDataDTO<ZfbAuthData>>> getAliUserInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/alilogin/getAuthInfo")
    C<RespDTO<BusDataDTO<ZfbAuthData>>> getAuthInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeTask/v2")
    C<RespDTO<TaskCenter3InfoData>> reportTaskCenter3Task(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeTask/v3")
    C<RespDTO<TaskCenter4InfoData>> reportTaskCenter4Task(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeMarkReward/v2")
    C<RespDTO<BusDataDTO<TaskCenter3RewardData>>> receiveTaskCenter3SignReward(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeMarkReward/v3")
    C<RespDTO<BusDataDTO<TaskCenter3RewardData>>> receiveTaskCenter4SignReward(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeCoin/v2")
    C<RespDTO<TaskCenter3ReceiveTimeCoinsData>> receiveTaskCenter3TimeCoins(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeCoin/v3")
    C<RespDTO<TaskCenter3ReceiveTimeCoinsData>> receiveTaskCenter4TimeCoins(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeTodayRecommend/v2")
    C<RespDTO<TaskCenter3InfoData>> completeTaskCenter3RecommendTask(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeTodayRecommend/v3")
    C<RespDTO<TaskCenter4InfoData>> completeTaskCenter4RecommendTask(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/info/v2")
    C<RespDTO<BusDataDTO<TaskCenter3InfoData>>> getTaskCenter3Info(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/info/v3")
    C<RespDTO<BusDataDTO<TaskCenter4InfoData>>> getTaskCenter4Info(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeGuideStep/v2")
    C<RespDTO<BusDataDTO<TaskCenter3StepData>>> completeTaskCenter3GuideStep(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/task/completeGuideStep/v3")
    C<RespDTO<BusDataDTO<TaskCenter4StepData>>> completeTaskCenter4GuideStep(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/order/create")
    C<RespDTO<ZbOrderData>> createOrder(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://zhongbao.user.api.app-backend.example/wechat/pay/{id}")
    C<RespDTO<ZbWxPayBaseData>> wechatPay(@Path("id") int id, @Header("sign") String signature, @Body RequestBody body);

    @POST("https://www.yapinweb.xyz/task/api/search")
    C<RespDTO<ZqlSearchData>> mxlemonSearch(@Body RequestBody body);

    @POST("http://user.api.app-backend.example/order/pay")
    C<RespDTO<BusDataDTO<WxPayBaseData>>> pay(@Header("sign") String signature, @Body RequestBody body);

    //扫描王配置
    @POST("http://user.api.app-backend.example/saomiaowang/index")
    C<RespDTO<BusDataDTO<ZjzConfigData>>> getScanConfig(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/zhengjianzhao/index")
    C<RespDTO<BusDataDTO<ZjzConfigData>>> getZJZConfig(@Header("sign") String signature, @Body RequestBody body);

    //具体信息配置
    @POST("http://user.api.app-backend.example/zhengjianzhao/getIdDetail")
    C<RespDTO<BusDataDTO<ZjzConfigData.Child>>> getDetailById(@Header("sign") String signature, @Body RequestBody body);

    //扫描王订单
    @POST("http://user.api.app-backend.example/saomiaowang/orders")
    C<RespDTO<ScanOrderData>> getScanOrder(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/zhengjianzhao/orders")
    C<RespDTO<ZjzOrderData>> getZJZOrder(@Header("sign") String signature, @Body RequestBody body);

    //扫描王订单 createOrder
    @POST("http://user.api.app-backend.example/saomiaowang/createOrder")
    C<RespDTO<BusDataDTO<ScanCreateOrderData>>> createOrderSmw(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/saomiaowang/delete")
    C<RespDTO<BusDataDTO<Object>>> getOrderDetail(@Header("sign") String signature, @Body RequestBody body);

    //扫描王删除
    @POST("http://user.api.app-backend.example/saomiaowang/delete")
    C<RespDTO<Object>> deleteScanOrder(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/zhengjianzhao/saveHd")
    C<RespDTO<BusDataDTO<Object>>> saveZJZHd(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/zhengjianzhao/sendEmail")
    C<RespDTO<BusDataDTO<Object>>> sendZJZEmail(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/zhengjianzhao/makeSimple")
    C<RespDTO<BusDataDTO<Object>>> makeZJZSimple(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/zhengjianzhao/preview")
    C<RespDTO<BusDataDTO<ZjzPreviewData>>> previewZJZ(@Header("sign") String signature, @Body RequestBody body);

    //扫描王上传文件
    @Multipart
    @POST("http://jmupload.app-backend.example/user/upload")
    C<ScanUploadData> uploadFileSmw(@Header("sign") String signature, @Part("description") RequestBody json, @Part MultipartBody.Part body);

    //扫描王上传图片
    @POST("http://user.api.app-backend.example/saomiaowang/updateRes")
    C<RespDTO<Object>> updateScanContent(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/saomiaowang/updateOrderStatus")
    C<RespDTO<Object>> updateScanOrderStatus(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/saomiaowang/updateOrderTitle")
    C<RespDTO<Object>> updateScanOrderTitle(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/saomiaowang/turn")
    C<RespDTO<BusDataDTO<Object>>> turnFile(@Header("sign") String signature, @Body RequestBody body);

    //偷币接口
    @POST("http://user.api.app-backend.example/reward/showStealCoinUsers")
    C<RespDTO<StealCoinData>> stealCoin(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/showWithdrawWindow")
    C<RespDTO<BusDataDTO<ShowWithdrawWindowData>>> showWithdrawWindow(@Header("sign") String signature, @Body RequestBody body);

    //幸运小宝箱，首页展示
    @POST("http://user.api.app-backend.example/fudai/show")
    C<RespDTO<BusDataDTO<LuckBagData>>> getLuckBagHomeData(@Header("sign") String signature, @Body RequestBody body);

    //答题
    @POST("http://user.api.app-backend.example/answer/userInfo")
    C<RespDTO<BusDataDTO<AnswerUserInfoData>>> getAnswerUserInfo(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/answer/getQuestion")
    C<RespDTO<BusDataDTO<AnswerDetailData>>> getAnswerDetail(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/answer/complete")
    C<RespDTO<BusDataDTO<AnswerAwardData>>> getAnswerAward(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/answer/showTiaoZhan")
    C<RespDTO<BusDataDTO<AnswerChallengeDetailData>>> getAnswerChallengeDetail(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/answer/completeTiaoZhan")
    C<RespDTO<BusDataDTO<AnswerChallengeCompleteData>>> completeAnswerChallenge(@Header("sign") String signature, @Body RequestBody body);
}
