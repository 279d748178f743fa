/*
 * Declares the turntable game's two Retrofit POST calls: one fetches the page data and one starts
 * a draw. Each call sends a sign header and a raw RequestBody and returns an Observable of
 * RespDTO.
 */
package turntable.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.game_turntable.data.GameFinishResult;
import com.zaltavia.game_turntable.data.GameValueResult;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * These full URLs bypass any base URL configured on the Retrofit client. The request runs when the
 * Observable is subscribed, and each subscription sends it again.
 */
public interface TurntableApi {

    /**
     * 转盘开始抽奖
     */
    @POST("https://service.sample.example/game/turnTable")
    @NotNull
    Observable<RespDTO<GameFinishResult>> startTurntable(@Header("sign") @NotNull String sign,
                                                         @Body @NotNull RequestBody request);

    /**
     * 获取转盘游戏页面数据
     */
    @POST("https://service.sample.example/game/turnTableView")
    @NotNull
    Observable<RespDTO<GameValueResult>> getTurntableView(@Header("sign") @NotNull String sign,
                                                          @Body @NotNull RequestBody request);

}
