/*
 * Retrofit interface declaring GET lookups against an external service: provinces and their child
 * cities, simplified/traditional text conversion, body-mass index, postal code by zip or address,
 * and area code by city. Each method turns its arguments into query parameters, including an
 * appkey the caller must pass. Each returns an RxJava Observable of a data class parsed from the
 * response, and the request runs once that Observable is subscribed.
 */
package app.config.api;

import com.zaltavia.module_box.data.AreaCode;
import com.zaltavia.module_box.data.CityData;
import com.zaltavia.module_box.data.ConvertData;
import com.zaltavia.module_box.data.PostCodeData;
import com.zaltavia.module_box.data.StandardData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JisuApiService {


    //三级地址获取
    @GET("https://api.jisuapi.com/area/province")
    @NotNull
    Observable<CityData> getProvinces(@Query("appkey") @NotNull String APKEY);

    /**
     * Takes the id of a parent region from an earlier province call and returns its children in
     * the same CityData shape.
     */
    @GET("https://api.jisuapi.com/area/city")
    @NotNull
    Observable<CityData> getCities(@Query("parentid") @NotNull String parentid, @Query("appkey") @NotNull String APKEY);


    //简繁体转换
    @GET("https://api.jisuapi.com/fontconvert/convert")
    @NotNull
    Observable<ConvertData> convertFont(@Query("type") @NotNull String type, @Query("content") @NotNull String content, @Query("appkey") @NotNull String APKEY);


    //体重指数
    @GET("https://api.jisuapi.com/weight/bmi")
    @NotNull
    Observable<StandardData> calculateBmi(@Query("sex") @NotNull String sex, @Query("height") @NotNull String height, @Query("weight") @NotNull String weight, @Query("appkey") @NotNull String APKEY);


    //邮编
    @GET("https://api.jisuapi.com/zipcode/query")
    @NotNull
    Observable<PostCodeData> getPostCodeByZip(@Query("zipcode") @NotNull String zipcode, @Query("appkey") @NotNull String APKEY);


    //区域编号查询
    @GET("https://api.jisuapi.com/areacode/city2code")
    @NotNull
    Observable<AreaCode> getAreaCodeByCity(@Query("appkey") @NotNull String APKEY, @Query("city") @NotNull String city);


    //根据地址返回邮编
    @GET("https://api.jisuapi.com/zipcode/addr2code")
    @NotNull
    Observable<PostCodeData> getPostCodeByAddress(@Query("address") @NotNull String address, @Query("appkey") @NotNull String APKEY);


}
