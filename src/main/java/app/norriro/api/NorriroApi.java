package app.norriro.api;

import com.zaltavia.frame.api.bean.AwardRulesData;
import com.zaltavia.frame.api.bean.NewUserGetPackageData;
import com.zaltavia.frame.api.bean.NewUserPackageData;
import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData;
import com.zaltavia.frame.api.bean.ReceiveTimeCoinsNewData;
import com.zaltavia.frame.api.bean.SignInfoData;
import com.zaltavia.frame.api.bean.SkinAwardData;
import com.zaltavia.frame.api.bean.SkinCanAwardData;
import com.zaltavia.frame.api.bean.SkinTokenData;
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_norriro.data.ClassfyData;
import com.zaltavia.module_norriro.data.CompleteNewerTaskData;
import com.zaltavia.module_norriro.data.FineFoodData;
import com.zaltavia.module_norriro.data.FoodDataDetailData;
import com.zaltavia.module_norriro.data.HomeData;
import com.zaltavia.module_norriro.data.SearchHotData;
import com.zaltavia.module_norriro.data.TaskCenterInfoData;
import com.zaltavia.module_norriro.data.WindowFloatConfigData;
import com.zaltavia.module_common.data.CategoryData;

import i.a.C;

import java.util.List;

import o.c.i_2;
import o.c.o_2;

import okhttp3.RequestBody;

public interface NorriroApi {
   @o_2("http://user.api.service.example/config/cookBook")
   @l.c.a.d_2
   C<RespDTO<WindowFloatConfigData>> getCookBookConfig(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/task/completeNewUserTask")
   @l.c.a.d_2
   C<RespDTO<CompleteNewerTaskData>> completeNewUserTask(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("https://video.media.example/api/Video/generalcommentinfo")
   @l.c.a.d_2
   C<RespDTO<BusDataDTO<List<FineFoodData>>>> getGeneralCommentInfo(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("/api/Category/hotsearchcatetories")
   @l.c.a.d_2
   C<RespDTO<SearchHotData>> getHotSearchCategories(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/task/cookBookTaskView")
   @l.c.a.d_2
   C<RespDTO<TaskCenterInfoData>> getCookBookTaskView(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/task/getCookBookBrowseRule")
   @l.c.a.d_2
   C<RespDTO<AwardRulesData>> getAwardRules(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/game/everyDayMarkView")
   @l.c.a.d_2
   C<RespDTO<SignInfoData>> getEveryDaySign(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/task/taskCenterView")
   @l.c.a.d_2
   C<RespDTO<TaskCenterInfoNewData>> getTaskCenterNewInfo(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("/api/Category/catetories")
   @l.c.a.d_2
   C<RespDTO<ClassfyData>> getCategories(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("/api/Category/homecatetories")
   @l.c.a.d_2
   C<RespDTO<HomeData>> getHomeCategories(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("/api/Article/fooddatadetailbyid")
   @l.c.a.d_2
   C<RespDTO<FoodDataDetailData>> getFoodDataDetail(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("/api/Video/videolist")
   @l.c.a.d_2
   C<RespDTO<CategoryData>> getVideoList(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/config/skin/getToken")
   @l.c.a.d_2
   C<RespDTO<SkinTokenData>> getToken(@i_2("sign") @l.c.a.e_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/config/skin/canGet")
   @l.c.a.d_2
   C<RespDTO<SkinCanAwardData>> skinCanGetAward(@i_2("sign") @l.c.a.e_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/skin/norriro/list")
   @l.c.a.d_2
   C<RespDTO<CategoryData>> getSkinNorriroList(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/config/skin/complete")
   @l.c.a.d_2
   C<RespDTO<SkinAwardData>> skinGetAward(@i_2("sign") @l.c.a.e_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/getNewUserView")
   @l.c.a.d_2
   C<RespDTO<NewUserPackageData>> getNewUserPackageConfig(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/gewUserReward")
   @l.c.a.d_2
   C<RespDTO<NewUserGetPackageData>> receiveNewUserPackage(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/task/cookBookBrowseReward")
   @l.c.a.d_2
   C<RespDTO<AwardRulesData>> reportAward(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/task/getCookBookBrowseRewardClick")
   @l.c.a.d_2
   C<RespDTO<ReceiveBrowerCoinsNewData>> receiveCoins(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);

   @o_2("http://user.api.service.example/task/getTimerCoin")
   @l.c.a.d_2
   C<RespDTO<ReceiveTimeCoinsNewData>> receiveTimeCoins(@i_2("sign") @l.c.a.d_2 String sign, @o.c.a_2 @l.c.a.d_2 RequestBody body);
}
