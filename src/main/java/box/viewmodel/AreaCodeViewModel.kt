package box.viewmodel

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import app.config.api.JisuApiService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_box.data.AreaCode
import com.zaltavia.module_box.data.CityData
import com.zaltavia.module_box.data.ConvertData
import com.zaltavia.module_box.data.PostCodeData
import com.zaltavia.module_box.data.StandardData
import i.a.C

/**
 * Each query returns the service call with RxAdapter's scheduler transformer applied first, then
 * its exception transformer.
 */
class AreaCodeViewModel(application: Application?) : BaseApiRepository(application) {
    /**
     * Built once per view model; every method dereferences it with !!, so a null service throws
     * NullPointerException.
     */
    var boxService: JisuApiService? =
            RetrofitManager.getInstance().getmRetrofit().create(JisuApiService::class.java)

    //省
    fun getProvinces(): C<CityData> {
        return boxService!!.getProvinces("YOUR_APP_KEY")
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer())
    }

    //市
    fun getCities(parentid: String): C<CityData> {
        return boxService!!.getCity(parentid, "YOUR_APP_KEY")
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer())
    }


    //邮编查询
    fun queryAddress(address: String): C<PostCodeData> {
        return boxService!!.queryAddr2PostCode(address, "YOUR_APP_KEY")
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer())
    }


    //反向查询
    fun queryPostCode(zipcode: String): C<PostCodeData> {
        return boxService!!.queryPostCode(zipcode, "YOUR_APP_KEY")
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer())
    }

    //区号查询
    fun getAreaCodes(city: String): C<AreaCode> {
        // Unlike the other calls, the key comes first here and the city second.
        return boxService!!.getAreaCodeByCity("YOUR_APP_KEY", city)
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer())
    }

    //转换器
    fun convertText(type: String, content: String): C<ConvertData> {
        return boxService!!.queryConvert(type, content, "YOUR_APP_KEY")
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer())
    }

    //标准体重
    fun queryStandard(sex: String, height: String, weight: String): C<StandardData> {
        // Sex, height and weight are passed as raw strings with no parsing or range check here.
        return boxService!!.queryStandard(sex, height, weight, "YOUR_APP_KEY")
                .a(RxAdapter.schedulersTransformer())
                .a(RxAdapter.exceptionTransformer())
    }
}
