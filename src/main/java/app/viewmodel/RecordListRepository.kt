/*
 * Fetches one page of records: the page request becomes the signed JSON parameters, and one flag
 * picks which of two endpoints receives them.
 */
package app.viewmodel

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.dto.ZbPageReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_mine.data.IncomeRecordListData
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import network.api.IncomeApi

/** Income detail: one page of the coin records or of the balance records. */
class RecordListRepository(application: Application) : BaseApiRepository(application) {

    private val api: IncomeApi = RetrofitManager.getInstance().create(IncomeApi::class.java)

    fun getRecordList(balance: Boolean, req: ZbPageReq): Observable<RespDTO<IncomeRecordListData>> {
        val params = RetrofitManager.getInstance().getParams(req)
        // Sign and parameters are computed once and serve either branch: true asks
        // getBalanceDetail, false asks getCoinDetail.
        val sign = MD5Coder.encode(params + params.length)
        return (if (balance) api.getBalanceDetail(sign, body(params)) else api.getCoinDetail(sign, body(params)))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }
}
