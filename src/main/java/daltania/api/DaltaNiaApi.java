/*
 * Declares three Retrofit POST calls used by the guess-idiom game: one loads the game view, one
 * reports a finished round, and one loads a skin. Every call sends a sign header plus a raw
 * RequestBody and returns an RxJava Observable of RespDTO around a call-specific result type.
 */
package daltania.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.game_guess_idiom.data.GameValueInitResult;
import com.zaltavia.game_guess_idiom.data.GameValueResult;
import com.zaltavia.game_guess_idiom.data.GaneValueFinishResult;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * Each path is a full URL, so Retrofit ignores the client's base URL for these calls. With
 * Retrofit's RxJava adapter, a request goes out only when the returned Observable is subscribed.
 */
public interface DaltaNiaApi {

    /**
     * 获取猜成语游戏界面数据
     */
    @POST("https://service.sample.example/game/guessIdiomsView")
    @NotNull
    Observable<RespDTO<GameValueInitResult>> loadDaltaNiaView(@Header("sign") @NotNull String sign,
                                                                @Body @NotNull RequestBody request);

    /**
     * 成语游戏结束
     */
    @POST("https://service.sample.example/game/guessIdioms")
    @NotNull
    Observable<RespDTO<GaneValueFinishResult>> finishDaltaNia(@Header("sign") @NotNull String sign,
                                                                @Body @NotNull RequestBody request);

    /**
     * 猜成语皮肤
     */
    @POST("https://service.sample.example/skin/caichengyu")
    @NotNull
    Observable<RespDTO<GameValueResult>> loadCaichengyuSkin(@Header("sign") @NotNull String sign,
                                                            @Body @NotNull RequestBody request);

}
