package task.app.api;

import com.zaltavia.frame.api.bean.ZbTaskInfoData;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_task.data.DyTaskData;
import com.zaltavia.module_task.data.XwFaskTaskData;
import com.zaltavia.module_task.data.XwMyTaskData;
import com.zaltavia.module_task.data.XwTaskData;

import i.a.C;

import l.c.a.d_2;

import o.c.f_2;
import o.c.i_2;
import o.c.o_2;
import o.c.t;

import okhttp3.RequestBody;

/**
 * 任务模块所有的api定义
 */
public interface TaskApi {

    /**
     * 推荐-列表
     */
    @f_2("https://api.ads66.com/api/recommends")
    @d_2
    public C<DyTaskData> fetchRecommends(@t("device_ids") @d_2 String device_ids,
                                          @t("device_type") @d_2 String device_type,
                                          @t("media_id") @d_2 String media_id,
                                          @t("user_id") @d_2 String user_id,
                                          @t("page") int page,
                                          @t("sign") @d_2 String sign);

    /**
     * Same device and user parameters as the recommends list, plus a type filter. Page is an int
     * here, while the sleep endpoints send every value as a String.
     */
    @f_2("https://api.ads66.com/api/list")
    @d_2
    public C<DyTaskData> fetchList(@t("device_ids") @d_2 String device_ids,
                                          @t("device_type") @d_2 String device_type,
                                          @t("media_id") @d_2 String media_id,
                                          @t("user_id") @d_2 String user_id,
                                          @t("page") int page,
                                          @t("type") @d_2 String type,
                                          @t("sign") @d_2 String sign);

    /**
     * Takes the same parameters as the recommends list, with no type or size.
     */
    @f_2("https://api.ads66.com/api/fast_earn")
    @d_2
    public C<DyTaskData> fetchFastEarn(@t("device_ids") @d_2 String device_ids,
                                          @t("device_type") @d_2 String device_type,
                                          @t("media_id") @d_2 String media_id,
                                          @t("user_id") @d_2 String user_id,
                                          @t("page") int page,
                                          @t("sign") @d_2 String sign);
    /**
     * 奖励-列表
     */
    @f_2("https://api.ads66.com/api/awards")
    @d_2
    public C<DyTaskData> fetchAwards(@t("device_ids") @d_2 String device_ids,
                                          @t("device_type") @d_2 String device_type,
                                          @t("media_id") @d_2 String media_id,
                                          @t("user_id") @d_2 String user_id,
                                          @t("page") int page,
                                          @t("size") int size,
                                          @t("sign") @d_2 String sign);

    /**
     * Takes the same parameters as the awards list, including both page and size. The parameter
     * names must match the server exactly.
     */
    @f_2("https://api.ads66.com/api/attends")
    @d_2
    public C<DyTaskData> fetchAttends(@t("device_ids") @d_2 String device_ids,
                                          @t("device_type") @d_2 String device_type,
                                          @t("media_id") @d_2 String media_id,
                                          @t("user_id") @d_2 String user_id,
                                          @t("page") int page,
                                          @t("size") int size,
                                          @t("sign") @d_2 String sign);

    /**
     * This group shares ptype, androidosv, msaoaid, appid, deviceid, appsign and keycode. Of
     * these, xwversion alone is sent as an int.
     */
    @f_2("https://h5.17xianwan.com/adwall/api/quickEarnList")
    @d_2
    public C<XwFaskTaskData> fetchQuickEarnList(@t("ptype") @d_2 String ptype,
                                                     @t("androidosv") @d_2 String androidosv,
                                                     @t("msaoaid") @d_2 String msaoaid,
                                                     @t("appid") @d_2 String appid,
                                                     @t("deviceid") @d_2 String deviceid,
                                                     @t("appsign") @d_2 String appsign,
                                                     @t("keycode") @d_2 String keycode,
                                                     @t("xwversion") int xwversion);

    /**
     * Same shared parameters as quickEarnList, plus an adtype filter.
     */
    @f_2("https://h5.17xianwan.com/try/API/try_api_list")
    @d_2
    public C<XwTaskData> fetchTryApiList(@t("ptype") @d_2 String ptype,
                                                  @t("androidosv") @d_2 String androidosv,
                                                  @t("msaoaid") @d_2 String msaoaid,
                                                  @t("appid") @d_2 String appid,
                                                  @t("deviceid") @d_2 String deviceid,
                                                  @t("appsign") @d_2 String appsign,
                                                  @t("keycode") @d_2 String keycode,
                                                  @t("xwversion") int xwversion,
                                                  @t("adtype") @d_2 String adtype);


    /**
     * Adds adtype and a pagesize limit to the shared device and app parameters.
     */
    @f_2("https://h5.17xianwan.com/adwall/api/myActionAdList")
    @d_2
    public C<XwMyTaskData> fetchMyActionAdList(@t("ptype") @d_2 String ptype,
                                                        @t("androidosv") @d_2 String androidosv,
                                                        @t("msaoaid") @d_2 String msaoaid,
                                                        @t("appid") @d_2 String appid,
                                                        @t("deviceid") @d_2 String deviceid,
                                                        @t("appsign") @d_2 String appsign,
                                                        @t("keycode") @d_2 String keycode,
                                                        @t("xwversion") int xwversion,
                                                        @t("adtype") @d_2 String adtype,
                                                        @t("pagesize") int pagesize);

    /**
     * Unlike the other calls, sign is passed apart from the payload, and the whole request content
     * travels in one body.
     */
    @o_2("https://zhongbao.user.api.kebik.cn/task/up_list/v2")
    @d_2
    public C<RespDTO<ZbTaskInfoData>> postZbTaskList(@i_2("sign") @d_2 String sign,
                                                              @o.c.a_2 @d_2 RequestBody body);
}
