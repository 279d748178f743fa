/*
 * Builds and signs the two health requests for the drink screen: a data fetch with no parameters
 * and a drink report. Each method serializes its parameters with the shared RetrofitManager, sends
 * that string as a JSON body, signs the same string, and calls the service held in a replaceable
 * field. The returned Observables have the scheduler and exception transformers applied, in that
 * order.
 */
package earn.health.viewmodel

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import app.modules.belvalin.api.BelvaLinService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.data.ReportHealthData
import com.zaltavia.module_earn_health.req.GameDrinkReq
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class DrinkViewModel(application: Application?) : BaseApiRepository(application) {

    /**
     * Created once per view model from the shared Retrofit instance. Every request dereferences it
     * with !!, so setting it to null makes later calls throw NullPointerException.
     */
    private var healthService: BelvaLinService? =
        RetrofitManager.getInstance().getmRetrofit().create(BelvaLinService::class.java)

    fun fetchHealthData(): Observable<RespDTO<HealthViewData>> {
        val parm = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(
            MediaType.get(RetrofitManager.JsonMediaType), parm
        )
        // Request signature: MD5 of the params followed by their length
        val md5Sign = MD5Coder.encode(parm + parm.length)
        return healthService!!.getHealthData(md5Sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun getService(): BelvaLinService? {
        return healthService
    }

    fun setService(healthService: BelvaLinService?) {
        this.healthService = healthService
    }

    fun reportDrink(req: GameDrinkReq):
            Observable<RespDTO<ReportHealthData>> {

        val parm = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(
            MediaType.get(RetrofitManager.JsonMediaType), parm
        )
        // Same signing as the fetch: for params "{}" the encoded input is "{}2".
        val md5Sign = MD5Coder.encode(parm + parm.length)
        return healthService!!.report(md5Sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())

    }

}
