/*
 * Wraps JisuApiService, a Retrofit interface, for provinces and cities, postcode lookup by address
 * or by zip, area codes by city, text conversion and standard weight. Each method calls one
 * endpoint with the app key. It then composes the RxAdapter schedulers transformer and after it
 * the exception transformer. It returns the Observable without subscribing, so nothing is sent
 * until a caller subscribes. The service is built once per view model from the shared
 * RetrofitManager instance.
 */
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
import io.reactivex.Observable

class AreaCodeViewModel(application: Application?) : BaseApiRepository(application) {
    /**
     * Created when the view model is constructed, and every method dereferences it with !!, so a
     * null value here makes any later call throw.
     */
    var boxService: JisuApiService? =
            RetrofitManager.getInstance().getmRetrofit().create(JisuApiService::class.java)

    //省
    fun getProvinces(): Observable<CityData> {
        return boxService!!.getProvinces("YOUR_APP_KEY")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    //市
    fun getCities(parentid: String): Observable<CityData> {
        return boxService!!.getCities(parentid, "YOUR_APP_KEY")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }


    //邮编查询
    fun queryAddress(address: String): Observable<PostCodeData> {
        return boxService!!.getPostCodeByAddress(address, "YOUR_APP_KEY")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }


    //反向查询
    fun queryPostCode(zipcode: String): Observable<PostCodeData> {
        return boxService!!.getPostCodeByZip(zipcode, "YOUR_APP_KEY")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    //区号查询
    fun getAreaCodes(city: String): Observable<AreaCode> {
        // Unlike the other calls, this request takes the key first and the city second.
        return boxService!!.getAreaCodeByCity("YOUR_APP_KEY", city)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    //转换器
    fun convertText(type: String, content: String): Observable<ConvertData> {
        return boxService!!.convertFont(type, content, "YOUR_APP_KEY")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    //标准体重
    fun queryStandard(sex: String, height: String, weight: String): Observable<StandardData> {
        // Sex, height and weight are passed as strings exactly as given, with no parsing or range
        // check here.
        return boxService!!.calculateBmi(sex, height, weight, "YOUR_APP_KEY")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }
}
