package network.api;

import com.zaltavia.frame.api.bean.GdtFastAwardData;
import com.zaltavia.frame.api.bean.SignInfoData;
import com.zaltavia.frame.api.bean.SkinConfigData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.module_mine.data.DayHistoryData;
import com.zaltavia.module_mine.data.UserCenterConfigData;

import i.a.C;

import l.c.a.d_2;

import o.c.a_2;
import o.c.f_2;
import o.c.i_2;
import o.c.o_2;

import okhttp3.RequestBody;

/**
 * @ClassName MineApi
 * @Description 我的API接口
 */
public interface MineApi {

    /**
     * 获取菜谱分类列表
     */
    @o_2("http://user.api.example/skin/norriro/list")
    @d_2
    C<RespDTO<CategoryData>> getSkinCategoryList(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

    /**
     * 获取个人中心配置
     */
    @o_2("http://user.api.example/config/userCenter")
    @d_2
    C<RespDTO<BusDataDTO<UserCenterConfigData>>> getUserCenterConfig(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

    /**
     * 获取首页皮肤配置
     */
    @o_2("http://user.api.example/config/skin/home")
    @d_2
    C<RespDTO<SkinConfigData>> getSkinHomeConfig(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

    /**
     * 每日签到
     */
    @o_2("http://user.api.example/game/everyDayMarkView")
    @d_2
    C<RespDTO<SignInfoData>> getEveryDaySign(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

    /**
     * 获取快进奖励的配置
     */
    @o_2("http://user.api.example/task/completeHyperReward")
    @d_2
    C<RespDTO<BusDataDTO<GdtFastAwardData>>> getGdtFastAward(@i_2("sign") @d_2 String sign, @a_2 @d_2 RequestBody requestBody);

    /**
     * 历史上的今天
     */
    @f_2(" https://www.mxnzp.com/api/history/today?type=1&app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET")
    @d_2
    C<DayHistoryData> getDayHistory();

}
