/*
 * Declares the Retrofit endpoints the task center calls. Each method maps to one HTTP request, and
 * every path is an absolute URL, so the annotation replaces any base URL set on the Retrofit
 * instance. Nearly all POST methods take the same pair: a sign header and a RequestBody built by
 * the caller. The body and its signature are therefore assembled outside this interface and must
 * agree. The GET methods carry the signature as a sign or appsign query parameter instead, and
 * mxlemonSearch sends no signature at all. Most responses come inside RespDTO, often with a
 * BusDataDTO layer too, while a few decode straight into their own class, and every call returns
 * an RxJava Observable.
 */
package app.lorrorix.api;

import com.zaltavia.frame.api.bean.ExistMoguExchangeData;
import com.zaltavia.frame.api.bean.SkinConfigData;
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData;
import com.zaltavia.frame.api.bean.ZbASOTaskStatusInfoData;
import com.zaltavia.frame.api.bean.ZbMyWaitDisposeData;
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData;
import com.zaltavia.frame.api.bean.ZbTaskInfoData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.MrzdListData;
import com.zaltavia.frame.api.dto.MrzdMyListData;
import com.zaltavia.frame.api.dto.MrzdTokenData;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.module_lorrorix.data.AuditAylData;
import com.zaltavia.module_lorrorix.data.AuditMoguData;
import com.zaltavia.module_lorrorix.data.AuditYuWanData;
import com.zaltavia.module_lorrorix.data.CrowdsourcingClassfyData;
import com.zaltavia.module_lorrorix.data.DemoTaskData;
import com.zaltavia.frame.api.bean.DyTaskData;
import com.zaltavia.frame.api.bean.GdtFastAwardData;
import com.zaltavia.frame.api.bean.IndexV3Data;
import com.zaltavia.module_lorrorix.data.LuckBagData;
import com.zaltavia.module_lorrorix.data.LuckBagSuccessData;
import com.zaltavia.module_lorrorix.data.OfficialWechatInfoData;
import com.zaltavia.module_lorrorix.data.ShouZhuanData;
import com.zaltavia.module_lorrorix.data.ShouZhuanHomeData;
import com.zaltavia.module_lorrorix.data.WithdrawInfoData;
import com.zaltavia.module_lorrorix.data.XwFaskTaskData;
import com.zaltavia.module_lorrorix.data.ZqlSearchData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

/**
 * Description: 任务中心模块
 *
 */
public interface TaskApi {

    /**
     * 获取每日赚到用户Token信息
     */
    @POST("http://sdkgateway.guconggroup.com/api/gateway/getToken")
    @NotNull
    Observable<MrzdTokenData> getToken(@NotNull @Query("appId") String appId,
                                       @NotNull @Query("appSecret") String appSecret,
                                       @Query("userType") int userType,
                                       @NotNull @Query("thirdUserId") String thirdUserId,
                                       @NotNull @Query("params") String params,
                                       @NotNull @Header("sign") String sign,
                                       @NotNull @Body RequestBody body);

    /**
     * 每日赚到我的记录列表
     */
    @POST("http://sdkgateway.guconggroup.com/order/api/mission/mission-record/myRecordList")
    @NotNull
    Observable<MrzdMyListData> getMyRecordList(@Query("size") int size,
                                               @Query("page") int page,
                                               @NotNull @Header("sign") String sign,
                                               @NotNull @Body RequestBody body);

    /**
     * 每日赚到订单列表
     */
    @POST("http://sdkgateway.guconggroup.com/order/api/order/general-order/apiOrderList")
    @NotNull
    Observable<MrzdListData> getApiOrderList(@NotNull @Header("sign") String sign,
                                             @NotNull @Body RequestBody body);

    @POST("http://zhongbao.user.api.taskapp.example/user/initApp")
    @NotNull
    Observable<RespDTO<Object>> putApps(@NotNull @Header("sign") String sign,
                                        @NotNull @Body RequestBody body);

    /*获取极速赚任务列表信息*/
    @GET("https://api.ads66.com/api/fast_earn")
    @NotNull
    Observable<DyTaskData> getFastEarnTasks(@NotNull @Query("device_ids") String device_ids,
                                            @NotNull @Query("device_type") String device_type,
                                            @NotNull @Query("media_id") String media_id,//媒体id
                                            @NotNull @Query("user_id") String user_id,
                                            @Query("page") int index,
                                            @NotNull @Query("sign") String AndroidClientSign);


    /**
     * 鱼丸模式获取任务数据
     */
    @GET("https://yuwanapi.xinliangxiang.com/v2/cpa-advert-list/index")
    @NotNull
    Observable<RespDTO<List<DemoTaskData>>> getCpaAdvertList(@NotNull @Query("getAllData") String getAllData,
                                                             @NotNull @Query("appId") String media_id,
                                                             @NotNull @Query("mediaUserId") String user_id,
                                                             @NotNull @Query("sign") String AndroidClientSign,
                                                             @NotNull @Query("deviceIdentity") String device_ids,
                                                             @NotNull @Query("page") String index);

    //获取快速赚任务列表
    @GET("https://h5.17xianwan.com/adwall/api/quickEarnList")
    @NotNull
    Observable<XwFaskTaskData> getQuickEarnList(@NotNull @Query("ptype") String ptype,
                                                @NotNull @Query("androidosv") String androidosv,
                                                @NotNull @Query("msaoaid") String msaoaid,
                                                @NotNull @Query("appid") String media_id,
                                                @NotNull @Query("deviceid") String deviceid,
                                                @NotNull @Query("appsign") String AndroidClientSign,
                                                @NotNull @Query("keycode") String keycode,
                                                @Query("xwversion") int xwversion);


    /**
     * 获取鱼丸模式订单列表
     */
    @POST("http://user.api.taskapp.example/cpaCpl/Order/yuwan")
    @NotNull
    Observable<RespDTO<BusDataDTO<List<AuditYuWanData>>>> getYuWanAuditList(@NotNull @Header("sign") String sign,
                                                                            @NotNull @Body RequestBody body);

    /**
     * 众包任务申请状态
     */
    @POST("http://zhongbao.user.api.taskapp.example/task/apply_status_task")
    @NotNull
    Observable<RespDTO<ZbTaskApplyStatusData>> getApplyStatus(@NotNull @Header("sign") String sign,
                                                              @NotNull @Body RequestBody body);

    /**
     * 获取蘑菇模式订单列表
     */
    @POST("http://user.api.taskapp.example/cpaCpl/Order/mogu")
    @NotNull
    Observable<RespDTO<BusDataDTO<List<AuditMoguData>>>> getMoguAuditList(@NotNull @Header("sign") String sign,
                                                                           @NotNull @Body RequestBody body);

    /**
     * Reports an ad completion. As with the other Object-typed calls, no result type is declared
     * for the data, so success can only be judged from the RespDTO envelope.
     */
    @POST("http://user.api.taskapp.example/completeAd")
    @NotNull
    Observable<RespDTO<Object>> completeAd(@NotNull @Header("sign") String sign,
                                           @NotNull @Body RequestBody body);

    /**
     * Marks a new-user task step as done. Which step it is travels only in the caller-built body,
     * because the method has no query or path parameter for it.
     */
    @POST("http://user.api.taskapp.example/makeMoneyNewUserTask/completeStep")
    @NotNull
    Observable<RespDTO<Object>> completeNewUserStep(@NotNull @Header("sign") String sign,
                                                    @NotNull @Body RequestBody body);

    /**
     * Fetches the home index data, wrapped twice (RespDTO, then BusDataDTO), so callers must
     * unwrap two levels to reach the IndexV3Data.
     */
    @POST("http://user.api.taskapp.example/indexV3")
    @NotNull
    Observable<RespDTO<BusDataDTO<IndexV3Data>>> getIndexV3(@NotNull @Header("sign") String sign,
                                                             @NotNull @Body RequestBody body);

    /**
     * Calls the V4 index path but decodes into the same IndexV3Data class as getIndexV3. Any field
     * added to or removed from that class therefore changes what both calls expose.
     */
    @POST("http://user.api.taskapp.example/indexV4")
    @NotNull
    Observable<RespDTO<BusDataDTO<IndexV3Data>>> getIndexV4(@NotNull @Header("sign") String sign,
                                             @NotNull @Body RequestBody body);

    /**
     * Despite the get prefix, this posts to the completeHyperReward path. The award details come
     * back as GdtFastAwardData inside the usual RespDTO and BusDataDTO layers.
     */
    @POST("http://user.api.taskapp.example/task/completeHyperReward")
    @NotNull
    Observable<RespDTO<BusDataDTO<GdtFastAwardData>>> getGdtFastAward(@NotNull @Header("sign") String sign,
                                                                       @NotNull @Body RequestBody body);

    /**
     * 上传提现操作
     */
    @POST("http://user.api.taskapp.example/withdraw/uploadAction")
    @NotNull
    Observable<RespDTO<Object>> uploadWithdrawAction(@NotNull @Header("sign") String sign,
                                                     @NotNull @Body RequestBody body);

    /**
     * 获取公众号信息
     */
    @POST("http://user.api.taskapp.example/companyWechat")
    @NotNull
    Observable<RespDTO<BusDataDTO<OfficialWechatInfoData>>> getOfficialWechatInfo(@NotNull @Header("sign") String sign,
                                                                                   @NotNull @Body RequestBody body);

    /**
     * 搜索任务
     */
    @POST("https://www.tasksearch.example/task/api/search")
    @NotNull
    Observable<RespDTO<ZqlSearchData>> mxlemonSearch(@NotNull @Body RequestBody body);


    /**
     * 获取赚钱配置
     */
    @POST("http://user.api.taskapp.example/config/makeMoney")
    @NotNull
    Observable<RespDTO<BusDataDTO<ShouZhuanData>>> getMakeMoneyConfig(@NotNull @Header("sign") String sign,
                                                                       @NotNull @Body RequestBody body);

    /**
     * Loads the new-user task view from the same makeMoneyNewUserTask path family that
     * completeNewUserStep posts to. The page data decodes as ShouZhuanHomeData, a different class
     * from the ShouZhuanData returned by getMakeMoneyConfig.
     */
    @POST("http://user.api.taskapp.example/makeMoneyNewUserTask/View")
    @NotNull
    Observable<RespDTO<BusDataDTO<ShouZhuanHomeData>>> getNewUserTaskView(@NotNull @Header("sign") String sign,
                                                                           @NotNull @Body RequestBody body);

    /**
     * 获取爱盈利订单列表
     */
    @POST("http://user.api.taskapp.example/cpaCpl/Order/aiYingLi")
    @NotNull
    Observable<RespDTO<BusDataDTO<List<AuditAylData>>>> getAiYingLiAuditList(@NotNull @Header("sign") String sign,
                                                                              @NotNull @Body RequestBody body);

    /**
     * 获取福袋首页数据
     */
    @POST("http://user.api.taskapp.example/fudai/show")
    @NotNull
    Observable<RespDTO<BusDataDTO<LuckBagData>>> getLuckBagHomeData(@NotNull @Header("sign") String sign,
                                                                     @NotNull @Body RequestBody body);

    /**
     * 完成福袋
     */
    @POST("http://user.api.taskapp.example/fudai/complete")
    @NotNull
    Observable<RespDTO<BusDataDTO<LuckBagSuccessData>>> completeLuckBag(@NotNull @Header("sign") String sign,
                                                                         @NotNull @Body RequestBody body);

    /**
     * 福袋上传
     */
    @POST("http://user.api.taskapp.example/fudai/upload")
    @NotNull
    Observable<RespDTO<Object>> uploadLuckBagAction(@NotNull @Header("sign") String sign,
                                                             @NotNull @Body RequestBody body);


    /**
     * 当前用户是否有新的蘑菇任务
     */
    @POST("http://user.api.taskapp.example/cpaCpl/Order/hasNewMoguTask")
    @NotNull
    Observable<RespDTO<ExistMoguExchangeData>> hasNewMoguTask(@NotNull @Header("sign") String sign,
                                                               @NotNull @Body RequestBody body);


    /*-------------众包模式------------------*/

    /**
     * 众包模式-参与竞价任务--获取任务列表
     */
    @POST("http://zhongbao.user.api.taskapp.example/user/bidding/tasks")
    @NotNull
    Observable<RespDTO<ArrayList<ZbTaskInfoData.Data>>> getZbBiddingTaskList(@NotNull @Header("sign") String sign,
                                                                              @NotNull @Body RequestBody body);

    /**
     * Returns the whole ZbTaskInfoData container. In contrast, getZbBiddingTaskList above decodes
     * its payload directly as an ArrayList of ZbTaskInfoData.Data, so the two responses have to be
     * unwrapped differently.
     */
    @POST("http://zhongbao.user.api.taskapp.example/task/up_list/v2")
    @NotNull
    Observable<RespDTO<ZbTaskInfoData>> getZbTaskUpList(@NotNull @Header("sign") String sign,
                                                        @NotNull @Body RequestBody body);

    /**
     * Has the same request and response shape as getZbTaskUpList and differs only in path, so both
     * are parsed by the one ZbTaskInfoData class.
     */
    @POST("http://zhongbao.user.api.taskapp.example/task/dating_up_list/v2")
    @NotNull
    Observable<RespDTO<ZbTaskInfoData>> getZbDatingTaskList(@NotNull @Header("sign") String sign,
                                                            @NotNull @Body RequestBody body);

    /**
     * Requests the ASO task list on the v4 path and parses it into its own ZbASOTaskInfoData class
     * rather than ZbTaskInfoData, so the ASO list and the general lists cannot share unwrapping
     * code.
     */
    @POST("http://zhongbao.user.api.taskapp.example/task/aso_up_list/v4")
    @NotNull
    Observable<RespDTO<ZbASOTaskInfoData>> getZbASOTaskList(@NotNull @Header("sign") String sign,
                                                             @NotNull @Body RequestBody body);


    /**
     * Unlike its neighbours, this result is not wrapped in RespDTO, so any status code or message
     * must be read from ZbASOTaskStatusInfoData itself. getToken, getMyRecordList,
     * getApiOrderList, getFastEarnTasks and getQuickEarnList use the same unwrapped style.
     */
    @POST("http://zhongbao.user.api.taskapp.example/task/task_list/v4")
    @NotNull
    Observable<ZbASOTaskStatusInfoData> getTaskStatusList(@NotNull @Header("sign") String sign,
                                                          @NotNull @Body RequestBody body);

    /**
     * Fetches the user's pending items from the common waitDo path on the crowdsourcing host,
     * decoded as ZbMyWaitDisposeData inside RespDTO.
     */
    @POST("http://zhongbao.user.api.taskapp.example/common/waitDo")
    @NotNull
    Observable<RespDTO<ZbMyWaitDisposeData>> getWaitDoList(@NotNull @Header("sign") String sign,
                                                            @NotNull @Body RequestBody body);

    /*-------------众包模式------------------*/

    /**
     * 获取皮肤配置
     */
    @POST("http://user.api.taskapp.example/config/skin/home")
    @NotNull
    Observable<RespDTO<SkinConfigData>> getSkinHome(@NotNull @Header("sign") String sign,
                                                    @NotNull @Body RequestBody body);

    /**
     * 获取皮肤菜谱列表
     */
    @POST("http://user.api.taskapp.example/skin/norriro/list")
    @NotNull
    Observable<RespDTO<CategoryData>> getSkinNorriroList(@NotNull @Header("sign") String sign,
                                                       @NotNull @Body RequestBody body);


    //获取提现信息
    @POST("http://user.api.taskapp.example/index/withdraw/v4")
    @NotNull
    Observable<RespDTO<BusDataDTO<WithdrawInfoData>>> getWithdrawInfo(@NotNull @Header("sign") String sign,
                                                                       @NotNull @Body RequestBody body);

    //众包模式-任务分类列表
    @POST("http://zhongbao.user.api.taskapp.example/task_types")
    @NotNull
    Observable<RespDTO<ArrayList<CrowdsourcingClassfyData>>> getTaskTypes(@NotNull @Header("sign") String sign,
                                                                           @NotNull @Body RequestBody body);
}
