/*
 * Retrofit declarations for the health skin. Both calls take a signature header and a body that
 * the caller builds. The absolute URLs override Retrofit's base URL.
 */
package app.modules.belvalin.api;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_earn_health.data.HealthViewData;
import com.zaltavia.module_earn_health.data.ReportHealthData;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The health skin's backend: today's state, and the report of a drink, meal or sport. */
public interface BelvaLinService {

    /**
     * Returns the day's health state, which the drink, eat and sport health observers post to
     * their screens.
     */
    @POST("http://user.api.app-backend.example/game/healthView")
    Observable<RespDTO<HealthViewData>> getHealthData(@Header("sign") String signature, @Body RequestBody body);

    @POST("http://user.api.app-backend.example/game/health")
    Observable<RespDTO<ReportHealthData>> report(@Header("sign") String signature, @Body RequestBody body);
}
