package sleep.app.api;

import com.zaltavia.module_sleep.data.SleepArticleData;
import com.zaltavia.module_sleep.data.SleepMusicData;
import com.zaltavia.module_sleep.data.SleepPicData;

import i.a.C;

import l.c.a.d_2;

import o.c.c_2;
import o.c.e_2;
import o.c.o_2;

/**
 * 睡眠模块所有的api定义
 */
public interface SleepApi {

    /**
     * 睡眠音乐列表
     */
    @e_2
    @o_2("https://api.sleep.example/app/story.get_story")
    @d_2
    public C<SleepMusicData> fetchMusic(@c_2("appid") @d_2 String appid,
                                        @c_2("apptype") @d_2 String apptype,
                                        @c_2("device") @d_2 String device,
                                        @c_2("limit") @d_2 String limit,
                                        @c_2("odr") @d_2 String odr,
                                        @c_2("page") @d_2 String page,
                                        @c_2("rel") @d_2 String rel,
                                        @c_2("sign") @d_2 String sign,
                                        @c_2("title") @d_2 String title,
                                        @c_2("user_id") @d_2 String user_id,
                                        @c_2("user_key") @d_2 String user_key);

    /**
     * 睡眠文章
     */
    @e_2
    @o_2("https://api.sleep.example/app/get_helpword")
    @d_2
    public C<SleepArticleData> fetchArticles(@c_2("appid") @d_2 String appid,
                                             @c_2("device") @d_2 String device,
                                             @c_2("gate") @d_2 String gate,
                                             @c_2("limit") @d_2 String limit,
                                             @c_2("page") @d_2 String page,
                                             @c_2("sign") @d_2 String sign,
                                             @c_2("user_id") @d_2 String user_id,
                                             @c_2("user_key") @d_2 String user_key);

    /**
     * 图片列表
     */
    @e_2
    @o_2("https://api.sleep.example/app/pub.resource.getlist")
    @d_2
    public C<SleepPicData> fetchPictures(@c_2("appid") @d_2 String appid,
                                         @c_2("device") @d_2 String device,
                                         @c_2("group_id") @d_2 String group_id,
                                         @c_2("order") @d_2 String order,
                                         @c_2("sign") @d_2 String sign,
                                         @c_2("user_id") @d_2 String user_id,
                                         @c_2("user_key") @d_2 String user_key);
}
