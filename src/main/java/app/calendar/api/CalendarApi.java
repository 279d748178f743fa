/*
 * Declares Retrofit endpoints for almanac and constellation lookups, each returning an RxJava
 * Observable that sends its request only when subscribed. Every path is an absolute URL, so these
 * calls do not use the client's base URL. Callers pass the date and, where needed, an API key as
 * query parameters, or auth headers as a map.
 */
package app.calendar.api;

import com.zaltavia.module_calendar.data.AlmanacData;
import com.zaltavia.module_calendar.data.AlmanacData1;
import com.zaltavia.module_calendar.data.AlmanacSCData;
import com.zaltavia.module_calendar.data.ConstellationData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface CalendarApi {
   @GET("http://v.juhe.cn/laohuangli/h")
   @org.jetbrains.annotations.NotNull
   Observable<AlmanacSCData> getAlmanacSummary(@Query("date") @org.jetbrains.annotations.NotNull String date, @Query("key") @org.jetbrains.annotations.NotNull String key);

   /**
    * Each map entry becomes a request header, and the date still goes as a query parameter.
    */
   @GET("http://ali-lucky.showapi.com/lucky")
   @org.jetbrains.annotations.NotNull
   Observable<AlmanacData1> getLuckyData(@HeaderMap @org.jetbrains.annotations.NotNull Map<String, String> params, @Query("date") @org.jetbrains.annotations.NotNull String date);

   @GET("http://v.juhe.cn/laohuangli/d")
   @org.jetbrains.annotations.NotNull
   Observable<AlmanacData> getAlmanacDaily(@Query("date") @org.jetbrains.annotations.NotNull String date, @Query("key") @org.jetbrains.annotations.NotNull String key);

   /**
    * The query is fixed in the URL, so the method takes no arguments.
    */
   @GET("https://xw.qq.com/api/getdata/key?key=dayastro")
   @org.jetbrains.annotations.NotNull
   Observable<ConstellationData> getConstellationData();
}
