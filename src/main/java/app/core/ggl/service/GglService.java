/*
 * Retrofit interface whose two POST calls return RxJava Observables of RespDTO. Each call takes
 * the request signature as the sign header and the prepared body as it is.
 */
package app.core.ggl.service;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_ggl.data.GameOverResult;
import com.zaltavia.module_ggl.data.GameValueResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** Retrofit service of the scratch card: the card to scratch, and the claim when it is scratched. */
public interface GglService {

    @POST("https://service.sample.example/game/scratchCard")
    Observable<RespDTO<GameOverResult>> gameOver(@Header("sign") String sign, @Body RequestBody request);

    @POST("https://service.sample.example/game/scratchCardView")
    Observable<RespDTO<GameValueResult>> gameValue(@Header("sign") String sign, @Body RequestBody request);
}
