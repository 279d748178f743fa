/*
 * Retrofit service with one GET that returns almanac data for a date as an RxJava Observable,
 * passing the date and a key as query parameters.
 */
package app.joke.home.api;

import com.zaltavia.module_joke.data.AlanacData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AlmanacApi {

    @GET("http://v.juhe.cn/laohuangli/d")
    @NotNull
    Observable<AlanacData> fetchAlmanac(@Query("date") @NotNull String date, @Query("key") @NotNull String key);
}
