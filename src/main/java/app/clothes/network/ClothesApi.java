/*
 * Retrofit service for the clothes store: home index, categories, paged goods lists, goods detail,
 * school kinds, dress-school articles and a signed article list. Every path is an absolute URL,
 * which Retrofit uses in place of the client's base URL. As a result, these calls reach their own
 * hosts whatever base the client was built with. Most GET calls also send versionCode, system_name
 * and channel as query parameters.
 */
package app.clothes.network;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_man_clothes.data.ManClothesArticleListData;
import com.zaltavia.module_man_clothes.data.ManClothesChannelData;
import com.zaltavia.module_man_clothes.data.ManClothesStoreClassifyGroupData;
import com.zaltavia.module_man_clothes.data.ManClothesStoreClassifyListData;
import com.zaltavia.module_man_clothes.data.ManClothesStoreGoodsDetailData;
import com.zaltavia.module_man_clothes.data.ManClothesStoreMainData;

import i.a.C;

import org.jetbrains.annotations.NotNull;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClothesApi {

    @GET("https://api.nanyibang.com/mall/api/main/index")
    @NotNull
    C<ManClothesStoreMainData> getMainIndex(@Query("versionCode") @NotNull String versionCode, @Query("system_name") @NotNull String systemName, @Query("channel") @NotNull String channel);

    @GET("https://api.nanyibang.com/mall/api/item/categories")
    @NotNull
    C<ManClothesStoreClassifyListData> getCategories(@Query("versionCode") @NotNull String versionCode, @Query("system_name") @NotNull String systemName, @Query("channel") @NotNull String channel);

    @GET("https://api.nanyibang.com/mall/api/item/list")
    @NotNull
    C<ManClothesStoreClassifyGroupData> getGoodsList(@Query("page") @NotNull String page, @Query("type") @NotNull String type, @Query("versionCode") @NotNull String versionCode, @Query("system_name") @NotNull String systemName, @Query("channel") @NotNull String channel);

    @GET("https://wx.nanyibang.com/mall/api/item/detail")
    @NotNull
    C<ManClothesStoreGoodsDetailData> getGoodsDetail(@Query("id") @NotNull String id);

    @GET("https://api.nanyibang.com/school-kinds")
    @NotNull
    C<ManClothesChannelData> getSchoolKinds(@Query("versionCode") @NotNull String versionCode, @Query("system_name") @NotNull String systemName, @Query("channel") @NotNull String channel);

    @GET("https://api.nanyibang.com/dress-school")
    @NotNull
    C<ManClothesArticleListData> getSchoolArticles(@Query("kind") @NotNull String kind, @Query("page") @NotNull String page, @Query("versionCode") @NotNull String versionCode, @Query("system_name") @NotNull String systemName, @Query("channel") @NotNull String channel);

    @POST("http://user.api.backend.example/skin/chuanda/list")
    @NotNull
    C<RespDTO<ManClothesArticleListData>> getArticleList(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);
}
