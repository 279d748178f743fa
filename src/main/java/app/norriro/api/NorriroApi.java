/*
 * Retrofit contract for this module's backend. Every call is a POST with a sign header and an
 * OkHttp RequestBody built by the caller, and each returns an Observable of a RespDTO envelope
 * around the typed payload. A request goes out only when its Observable is subscribed. Absolute
 * URLs bypass the Retrofit base URL, while paths starting with a slash resolve against the host of
 * the base URL given to the Retrofit instance.
 */
package app.norriro.api;

import com.zaltavia.frame.api.bean.AwardRulesData;
import com.zaltavia.frame.api.bean.NewUserGetPackageData;
import com.zaltavia.frame.api.bean.NewUserPackageData;
import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData;
import com.zaltavia.frame.api.bean.ReceiveTimeCoinsNewData;
import com.zaltavia.frame.api.bean.SignInfoData;
import com.zaltavia.frame.api.bean.SkinAwardData;
import com.zaltavia.frame.api.bean.SkinCanAwardData;
import com.zaltavia.frame.api.bean.SkinTokenData;
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_norriro.data.ClassfyData;
import com.zaltavia.module_norriro.data.CompleteNewerTaskData;
import com.zaltavia.module_norriro.data.FineFoodData;
import com.zaltavia.module_norriro.data.FoodDataDetailData;
import com.zaltavia.module_norriro.data.HomeData;
import com.zaltavia.module_norriro.data.SearchHotData;
import com.zaltavia.module_norriro.data.TaskCenterInfoData;
import com.zaltavia.module_norriro.data.WindowFloatConfigData;
import com.zaltavia.module_common.data.CategoryData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface NorriroApi {
   /**
    * The URL is absolute, so this request ignores the base URL; the payload is
    * WindowFloatConfigData.
    */
   @POST("http://user.api.service.example/config/cookBook")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<WindowFloatConfigData>> getCookBookConfig(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Same absolute host as the config call; the payload is CompleteNewerTaskData.
    */
   @POST("http://user.api.service.example/task/completeNewUserTask")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<CompleteNewerTaskData>> completeNewUserTask(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * The payload is wrapped twice: RespDTO holds a BusDataDTO, and its busData list is what
    * FineFoodConsumer puts into its dialog adapter.
    */
   @POST("https://video.media.example/api/Video/generalcommentinfo")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<BusDataDTO<List<FineFoodData>>>> getGeneralCommentInfo(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Relative path, so the host comes from the Retrofit base URL and changes with the instance
    * that builds this interface.
    */
   @POST("/api/Category/hotsearchcatetories")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<SearchHotData>> getHotSearchCategories(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Returns TaskCenterInfoData, while getTaskCenterNewInfo uses another path and returns
    * TaskCenterInfoNewData; the two types are not interchangeable.
    */
   @POST("http://user.api.service.example/task/cookBookTaskView")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<TaskCenterInfoData>> getCookBookTaskView(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Has the same payload type as reportAward, so callers read both responses as AwardRulesData.
    */
   @POST("http://user.api.service.example/task/getCookBookBrowseRule")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<AwardRulesData>> getAwardRules(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Absolute path on the same host as the task calls; the payload is SignInfoData.
    */
   @POST("http://user.api.service.example/game/everyDayMarkView")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<SignInfoData>> getEveryDaySign(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Newer task-center payload, separate from the TaskCenterInfoData returned by
    * getCookBookTaskView.
    */
   @POST("http://user.api.service.example/task/taskCenterView")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<TaskCenterInfoNewData>> getTaskCenterNewInfo(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Relative path; the payload type ClassfyData is spelled exactly as the class stands.
    */
   @POST("/api/Category/catetories")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<ClassfyData>> getCategories(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Relative path, resolved against the base URL like the other category calls; the payload is
    * HomeData.
    */
   @POST("/api/Category/homecatetories")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<HomeData>> getHomeCategories(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Relative path; which item is fetched depends entirely on the request body the caller builds.
    */
   @POST("/api/Article/fooddatadetailbyid")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<FoodDataDetailData>> getFoodDataDetail(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Returns CategoryData, the same type as getSkinNorriroList, though the two calls go to
    * different hosts.
    */
   @POST("/api/Video/videolist")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<CategoryData>> getVideoList(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   @POST("http://user.api.service.example/config/skin/getToken")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<SkinTokenData>> getToken(@Header("sign") @org.jetbrains.annotations.Nullable String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Sign may be null here as well, in which case no sign header is sent.
    */
   @POST("http://user.api.service.example/config/skin/canGet")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<SkinCanAwardData>> skinCanGetAward(@Header("sign") @org.jetbrains.annotations.Nullable String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Unlike the skin token, canGet and complete calls, this one requires a non-null sign.
    */
   @POST("http://user.api.service.example/skin/norriro/list")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<CategoryData>> getSkinNorriroList(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Last of the three skin calls that accept a null sign; the payload is SkinAwardData.
    */
   @POST("http://user.api.service.example/config/skin/complete")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<SkinAwardData>> skinGetAward(@Header("sign") @org.jetbrains.annotations.Nullable String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Reads the new-user package configuration; receiveNewUserPackage is the matching call and
    * returns NewUserGetPackageData.
    */
   @POST("http://user.api.service.example/getNewUserView")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<NewUserPackageData>> getNewUserPackageConfig(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * The path is used exactly as written, so the server route must match it character for
    * character.
    */
   @POST("http://user.api.service.example/gewUserReward")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<NewUserGetPackageData>> receiveNewUserPackage(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Returns AwardRulesData, the same type as getAwardRules, so one model covers both the rule
    * read and this report.
    */
   @POST("http://user.api.service.example/task/cookBookBrowseReward")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<AwardRulesData>> reportAward(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * The payload is ReceiveBrowerCoinsNewData, spelled as the class stands.
    */
   @POST("http://user.api.service.example/task/getCookBookBrowseRewardClick")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<ReceiveBrowerCoinsNewData>> receiveCoins(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);

   /**
    * Timer-coin counterpart to receiveCoins; the payload is ReceiveTimeCoinsNewData.
    */
   @POST("http://user.api.service.example/task/getTimerCoin")
   @org.jetbrains.annotations.NotNull
   Observable<RespDTO<ReceiveTimeCoinsNewData>> receiveTimeCoins(@Header("sign") @org.jetbrains.annotations.NotNull String sign, @retrofit2.http.Body @org.jetbrains.annotations.NotNull RequestBody body);
}
