package sleep.app.api;

import com.zaltavia.module_sleep.data.SleepArticleData;
import com.zaltavia.module_sleep.data.SleepMusicData;
import com.zaltavia.module_sleep.data.SleepPicData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 睡眠模块所有的api定义
 */
public interface SleepApi {

    /**
     * 睡眠音乐列表
     */
    @FormUrlEncoded
    @POST("https://api.sleep.example/app/story.get_story")
    @NotNull
    public Observable<SleepMusicData> fetchMusic(@Field("appid") @NotNull String appid,
                                        @Field("apptype") @NotNull String apptype,
                                        @Field("device") @NotNull String device,
                                        @Field("limit") @NotNull String limit,
                                        @Field("odr") @NotNull String odr,
                                        @Field("page") @NotNull String page,
                                        @Field("rel") @NotNull String rel,
                                        @Field("sign") @NotNull String sign,
                                        @Field("title") @NotNull String title,
                                        @Field("user_id") @NotNull String user_id,
                                        @Field("user_key") @NotNull String user_key);

    /**
     * 睡眠文章
     */
    @FormUrlEncoded
    @POST("https://api.sleep.example/app/get_helpword")
    @NotNull
    public Observable<SleepArticleData> fetchArticles(@Field("appid") @NotNull String appid,
                                             @Field("device") @NotNull String device,
                                             @Field("gate") @NotNull String gate,
                                             @Field("limit") @NotNull String limit,
                                             @Field("page") @NotNull String page,
                                             @Field("sign") @NotNull String sign,
                                             @Field("user_id") @NotNull String user_id,
                                             @Field("user_key") @NotNull String user_key);

    /**
     * 图片列表
     */
    @FormUrlEncoded
    @POST("https://api.sleep.example/app/pub.resource.getlist")
    @NotNull
    public Observable<SleepPicData> fetchPictures(@Field("appid") @NotNull String appid,
                                         @Field("device") @NotNull String device,
                                         @Field("group_id") @NotNull String group_id,
                                         @Field("order") @NotNull String order,
                                         @Field("sign") @NotNull String sign,
                                         @Field("user_id") @NotNull String user_id,
                                         @Field("user_key") @NotNull String user_key);
}
