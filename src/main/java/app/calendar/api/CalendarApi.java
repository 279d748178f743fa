package app.calendar.api;

import com.zaltavia.module_calendar.data.AlmanacData;
import com.zaltavia.module_calendar.data.AlmanacData1;
import com.zaltavia.module_calendar.data.AlmanacSCData;
import com.zaltavia.module_calendar.data.ConstellationData;

import i.a.C;

import java.util.Map;

import o.c.f_2;
import o.c.j_2;
import o.c.t;

public interface CalendarApi {
   @f_2("http://v.juhe.cn/laohuangli/h")
   @l.c.a.d_2
   C<AlmanacSCData> getAlmanacSummary(@t("date") @l.c.a.d_2 String date, @t("key") @l.c.a.d_2 String key);

   @f_2("http://ali-lucky.showapi.com/lucky")
   @l.c.a.d_2
   C<AlmanacData1> getLuckyData(@j_2 @l.c.a.d_2 Map<String, String> params, @t("date") @l.c.a.d_2 String date);

   @f_2("http://v.juhe.cn/laohuangli/d")
   @l.c.a.d_2
   C<AlmanacData> getAlmanacDaily(@t("date") @l.c.a.d_2 String date, @t("key") @l.c.a.d_2 String key);

   @f_2("https://xw.qq.com/api/getdata/key?key=dayastro")
   @l.c.a.d_2
   C<ConstellationData> getConstellationData();
}
