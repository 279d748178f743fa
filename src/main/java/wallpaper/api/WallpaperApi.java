package wallpaper.api;

import com.zaltavia.module_wallpaper.data.WallpaperChannelData;
import com.zaltavia.module_wallpaper.data.WallpaperListData;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * 壁纸 API 服务接口
 * <p>
 * 定义壁纸模块所需的全部 HTTP 接口。
 * </p>
 */
public interface WallpaperApi {

    /**
     * 获取 360 壁纸频道列表
     *
     * @return 频道列表数据
     */
    @NotNull
    @GET("http://cdn.apc.360.cn/index.php?c=WallPaper&a=getAllCategoriesV2&from=360chrome")
    Observable<WallpaperChannelData> fetchChannels();

    /**
     * 获取指定频道下的壁纸列表
     *
     * @param modelName 模块名
     * @param action    动作名
     * @param channelId 频道 ID
     * @param index     起始索引
     * @param limit     返回数量限制
     * @param from      来源标识
     * @return 壁纸列表数据
     */
    @NotNull
    @GET("http://wallpaper.apc.360.cn/index.php")
    Observable<WallpaperListData> fetchWallpapers(
            @NotNull @Query("c") String modelName,
            @NotNull @Query("a") String action,
            @NotNull @Query("cid") String channelId,
            @NotNull @Query("start") String index,
            @NotNull @Query("count") String limit,
            @NotNull @Query("from") String from);
}
