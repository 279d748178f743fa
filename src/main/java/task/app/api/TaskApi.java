/*
 * Retrofit interface for the task module's remote lists and task upload. Each method carries an
 * absolute URL, which Retrofit uses in place of any base URL, and returns an RxJava Observable
 * that yields one parsed response. Five GET calls share one host and the DyTaskData result, keyed
 * by device ids, device type, media id, user id, an int page and a sign. Three GET calls on a
 * second host share one device and app parameter set. One POST sends its sign as a header with a
 * raw body. Retrofit drops a @Query pair whose String value is null.
 */
package task.app.api;

import com.zaltavia.frame.api.bean.ZbTaskInfoData;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.bean.DyTaskData;
import com.zaltavia.module_lorrorix.data.XwFaskTaskData;
import com.zaltavia.module_task.data.XwMyTaskData;
import com.zaltavia.module_task.data.XwTaskData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

/**
 * 任务模块所有的api定义
 */
public interface TaskApi {

    /**
     * 推荐-列表
     */
    @GET("https://api.ads66.com/api/recommends")
    @NotNull
    public Observable<DyTaskData> fetchRecommends(@Query("device_ids") @NotNull String device_ids,
                                          @Query("device_type") @NotNull String device_type,
                                          @Query("media_id") @NotNull String media_id,
                                          @Query("user_id") @NotNull String user_id,
                                          @Query("page") int page,
                                          @Query("sign") @NotNull String sign);

    /**
     * Same query set as fetchRecommends plus a type string placed before sign; Retrofit writes
     * query pairs in parameter order, so page 2 and type "a" give ...&page=2&type=a&sign=... in
     * the request.
     */
    @GET("https://api.ads66.com/api/list")
    @NotNull
    public Observable<DyTaskData> fetchList(@Query("device_ids") @NotNull String device_ids,
                                          @Query("device_type") @NotNull String device_type,
                                          @Query("media_id") @NotNull String media_id,
                                          @Query("user_id") @NotNull String user_id,
                                          @Query("page") int page,
                                          @Query("type") @NotNull String type,
                                          @Query("sign") @NotNull String sign);

    /**
     * Takes exactly the parameters of fetchRecommends, with no type or size; only the path
     * differs, and the reply parses into the same DyTaskData type.
     */
    @GET("https://api.ads66.com/api/fast_earn")
    @NotNull
    public Observable<DyTaskData> fetchFastEarn(@Query("device_ids") @NotNull String device_ids,
                                          @Query("device_type") @NotNull String device_type,
                                          @Query("media_id") @NotNull String media_id,
                                          @Query("user_id") @NotNull String user_id,
                                          @Query("page") int page,
                                          @Query("sign") @NotNull String sign);
    /**
     * 奖励-列表
     */
    @GET("https://api.ads66.com/api/awards")
    @NotNull
    public Observable<DyTaskData> fetchAwards(@Query("device_ids") @NotNull String device_ids,
                                          @Query("device_type") @NotNull String device_type,
                                          @Query("media_id") @NotNull String media_id,
                                          @Query("user_id") @NotNull String user_id,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("sign") @NotNull String sign);

    /**
     * Same shape as fetchAwards: page and size are ints, written as decimal text, so unlike the
     * String fields they can never be left out by passing null.
     */
    @GET("https://api.ads66.com/api/attends")
    @NotNull
    public Observable<DyTaskData> fetchAttends(@Query("device_ids") @NotNull String device_ids,
                                          @Query("device_type") @NotNull String device_type,
                                          @Query("media_id") @NotNull String media_id,
                                          @Query("user_id") @NotNull String user_id,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("sign") @NotNull String sign);

    /**
     * First of three calls on the second host sharing ptype, androidosv, msaoaid, appid, deviceid,
     * appsign and keycode as strings plus an int xwversion; this one sends only that set and
     * parses into XwFaskTaskData.
     */
    @GET("https://h5.17xianwan.com/adwall/api/quickEarnList")
    @NotNull
    public Observable<XwFaskTaskData> fetchQuickEarnList(@Query("ptype") @NotNull String ptype,
                                                     @Query("androidosv") @NotNull String androidosv,
                                                     @Query("msaoaid") @NotNull String msaoaid,
                                                     @Query("appid") @NotNull String appid,
                                                     @Query("deviceid") @NotNull String deviceid,
                                                     @Query("appsign") @NotNull String appsign,
                                                     @Query("keycode") @NotNull String keycode,
                                                     @Query("xwversion") int xwversion);

    /**
     * Sends the shared set followed by an adtype string, and parses the reply into XwTaskData.
     */
    @GET("https://h5.17xianwan.com/try/API/try_api_list")
    @NotNull
    public Observable<XwTaskData> fetchTryApiList(@Query("ptype") @NotNull String ptype,
                                                  @Query("androidosv") @NotNull String androidosv,
                                                  @Query("msaoaid") @NotNull String msaoaid,
                                                  @Query("appid") @NotNull String appid,
                                                  @Query("deviceid") @NotNull String deviceid,
                                                  @Query("appsign") @NotNull String appsign,
                                                  @Query("keycode") @NotNull String keycode,
                                                  @Query("xwversion") int xwversion,
                                                  @Query("adtype") @NotNull String adtype);


    /**
     * Sends the shared set followed by adtype and an int pagesize; as an int, pagesize is always
     * present in the query, and the reply parses into XwMyTaskData.
     */
    @GET("https://h5.17xianwan.com/adwall/api/myActionAdList")
    @NotNull
    public Observable<XwMyTaskData> fetchMyActionAdList(@Query("ptype") @NotNull String ptype,
                                                        @Query("androidosv") @NotNull String androidosv,
                                                        @Query("msaoaid") @NotNull String msaoaid,
                                                        @Query("appid") @NotNull String appid,
                                                        @Query("deviceid") @NotNull String deviceid,
                                                        @Query("appsign") @NotNull String appsign,
                                                        @Query("keycode") @NotNull String keycode,
                                                        @Query("xwversion") int xwversion,
                                                        @Query("adtype") @NotNull String adtype,
                                                        @Query("pagesize") int pagesize);

    /**
     * The only POST and the only call with a body: sign travels as an HTTP header, not a query
     * field, and the RequestBody goes out as built by the caller, who also sets its content type.
     * The reply is a RespDTO wrapping ZbTaskInfoData.
     */
    @POST("https://zhongbao.user.api.kebik.cn/task/up_list/v2")
    @NotNull
    public Observable<RespDTO<ZbTaskInfoData>> postZbTaskList(@Header("sign") @NotNull String sign,
                                                              @retrofit2.http.Body @NotNull RequestBody body);
}
