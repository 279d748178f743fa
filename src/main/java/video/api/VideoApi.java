/*
 * Declares the Retrofit endpoints that the video module uses to load categories, video lists and
 * configuration, and to claim task, timer, browse and skin rewards. Every method is a POST that
 * carries a caller-computed signature in the "sign" header and a prebuilt OkHttp RequestBody. Each
 * returns an RxJava Observable that wraps a RespDTO of the response type. Retrofit generates the
 * implementation, and with its RxJava adapter the request goes out only when the Observable is
 * subscribed. Callers build both the body and its matching signature; this interface does neither
 * and adds no other headers.
 */
package video.api;

import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData;
import com.zaltavia.frame.api.bean.SkinAwardData;
import com.zaltavia.frame.api.bean.SkinCanAwardData;
import com.zaltavia.frame.api.bean.SkinTokenData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.frame.api.bean.AwardRulesData;
import com.zaltavia.module_norriro.data.CompleteNewerTaskData;
import com.zaltavia.module_video.data.ReceiveTimeCoinsData;
import com.zaltavia.module_norriro.data.TaskCenterInfoData;
import com.zaltavia.module_video.data.VideoCategoryData;
import com.zaltavia.module_video.data.VideoData;
import com.zaltavia.module_norriro.data.WindowFloatConfigData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Thirteen of the fourteen paths are absolute URLs, which Retrofit uses as given in place of the
 * base URL. Only fetchVideoList has a relative path, so it resolves against whatever base URL the
 * Retrofit instance was built with. The getToken, skinCanGetAward and skinGetAward calls accept a
 * null sign, and Retrofit leaves a null header value out of the request instead of sending it.
 * List responses add a BusDataDTO layer: fetchHengbanVideos wraps an ArrayList of VideoData and
 * fetchVideoConfig a List of VideoCategoryData. getAwardRules and reportAward both decode into
 * AwardRulesData.
 */
public interface VideoApi {

    /**
     * 通用分类
     */
    @POST("https://media.example/api/Video/general")
    @NotNull
    Observable<RespDTO<CategoryData>> fetchGeneralCategories(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 获取视频列表
     */
    @POST("/api/Video/videolist")
    @NotNull
    Observable<RespDTO<CategoryData>> fetchVideoList(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 获取悬浮窗配置
     */
    @POST("http://backend.example/config/cookBook")
    @NotNull
    Observable<RespDTO<WindowFloatConfigData>> fetchCookBookConfig(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 完成新手任务
     */
    @POST("http://backend.example/task/completeNewUserTask")
    @NotNull
    Observable<RespDTO<CompleteNewerTaskData>> completeNewUserTask(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 获取视频数据
     */
    @POST("http://backend.example/skin/hengban/videos")
    @NotNull
    Observable<RespDTO<BusDataDTO<ArrayList<VideoData>>>> fetchHengbanVideos(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 获取配置分类
     */
    @POST("http://backend.example/config/video")
    @NotNull
    Observable<RespDTO<BusDataDTO<List<VideoCategoryData>>>> fetchVideoConfig(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 获取任务中心信息
     */
    @POST("http://backend.example/task/cookBookTaskView")
    @NotNull
    Observable<RespDTO<TaskCenterInfoData>> fetchCookBookTaskView(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 获取奖励规则
     */
    @POST("http://backend.example/task/getCookBookBrowseRule")
    @NotNull
    Observable<RespDTO<AwardRulesData>> getAwardRules(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 获取Token
     */
    @POST("http://backend.example/config/skin/getToken")
    @NotNull
    Observable<RespDTO<SkinTokenData>> getToken(
            @Header("sign") @Nullable String sign,
            @Body @NotNull RequestBody body);

    /**
     * 领取浏览奖励
     */
    @POST("http://backend.example/task/getCookBookBrowseRewardClick")
    @NotNull
    Observable<RespDTO<ReceiveBrowerCoinsNewData>> receiveCoins(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 领取定时奖励
     */
    @POST("http://backend.example/task/getTimerCoin")
    @NotNull
    Observable<RespDTO<ReceiveTimeCoinsData>> receiveTimeCoins(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 上报奖励
     */
    @POST("http://backend.example/task/cookBookBrowseReward")
    @NotNull
    Observable<RespDTO<AwardRulesData>> reportAward(
            @Header("sign") @NotNull String sign,
            @Body @NotNull RequestBody body);

    /**
     * 皮肤是否可获取奖励
     */
    @POST("http://backend.example/config/skin/canGet")
    @NotNull
    Observable<RespDTO<SkinCanAwardData>> skinCanGetAward(
            @Header("sign") @Nullable String sign,
            @Body @NotNull RequestBody body);

    /**
     * 皮肤领取奖励
     */
    @POST("http://backend.example/config/skin/complete")
    @NotNull
    Observable<RespDTO<SkinAwardData>> skinGetAward(
            @Header("sign") @Nullable String sign,
            @Body @NotNull RequestBody body);
}
