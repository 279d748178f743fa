package network.api;

import com.zaltavia.frame.api.bean.GdtFastAwardData;
import com.zaltavia.frame.api.bean.SignInfoData;
import com.zaltavia.frame.api.bean.SkinConfigData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.module_mine.data.DayHistoryData;
import com.zaltavia.module_mine.data.UserCenterConfigData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * @ClassName MineApi
 * @Description 我的API接口
 */
public interface MineApi {

    /**
     * 获取菜谱分类列表
     */
    @POST("http://user.api.example/skin/norriro/list")
    @NotNull
    Observable<RespDTO<CategoryData>> getSkinCategoryList(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * 获取个人中心配置
     */
    @POST("http://user.api.example/config/userCenter")
    @NotNull
    Observable<RespDTO<BusDataDTO<UserCenterConfigData>>> getUserCenterConfig(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * 获取首页皮肤配置
     */
    @POST("http://user.api.example/config/skin/home")
    @NotNull
    Observable<RespDTO<SkinConfigData>> getSkinHomeConfig(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * 每日签到
     */
    @POST("http://user.api.example/game/everyDayMarkView")
    @NotNull
    Observable<RespDTO<SignInfoData>> getEveryDaySign(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * 获取快进奖励的配置
     */
    @POST("http://user.api.example/task/completeHyperReward")
    @NotNull
    Observable<RespDTO<BusDataDTO<GdtFastAwardData>>> getGdtFastAward(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * 历史上的今天
     */
    @GET(" https://www.mxnzp.com/api/history/today?type=1&app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET")
    @NotNull
    Observable<DayHistoryData> getDayHistory();

}
