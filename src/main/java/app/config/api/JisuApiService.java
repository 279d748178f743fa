package app.config.api;

import com.zaltavia.module_box.data.AreaCode;
import com.zaltavia.module_box.data.CityData;
import com.zaltavia.module_box.data.ConvertData;
import com.zaltavia.module_box.data.PostCodeData;
import com.zaltavia.module_box.data.StandardData;

import i.a.C;

import l.c.a.d_2;

import o.c.f_2;
import o.c.t;

public interface JisuApiService {


    //三级地址获取
    @f_2("https://api.jisuapi.com/area/province")
    @d_2
    C<CityData> getProvinces(@t("appkey") @d_2 String APKEY);

    @f_2("https://api.jisuapi.com/area/city")
    @d_2
    C<CityData> getCities(@t("parentid") @d_2 String parentid, @t("appkey") @d_2 String APKEY);


    //简繁体转换
    @f_2("https://api.jisuapi.com/fontconvert/convert")
    @d_2
    C<ConvertData> convertFont(@t("type") @d_2 String type, @t("content") @d_2 String content, @t("appkey") @d_2 String APKEY);


    //体重指数
    @f_2("https://api.jisuapi.com/weight/bmi")
    @d_2
    C<StandardData> calculateBmi(@t("sex") @d_2 String sex, @t("height") @d_2 String height, @t("weight") @d_2 String weight, @t("appkey") @d_2 String APKEY);


    //邮编
    @f_2("https://api.jisuapi.com/zipcode/query")
    @d_2
    C<PostCodeData> getPostCodeByZip(@t("zipcode") @d_2 String zipcode, @t("appkey") @d_2 String APKEY);


    //区域编号查询
    @f_2("https://api.jisuapi.com/areacode/city2code")
    @d_2
    C<AreaCode> getAreaCodeByCity(@t("appkey") @d_2 String APKEY, @t("city") @d_2 String city);


    //根据地址返回邮编
    @f_2("https://api.jisuapi.com/zipcode/addr2code")
    @d_2
    C<PostCodeData> getPostCodeByAddress(@t("address") @d_2 String address, @t("appkey") @d_2 String APKEY);


}
