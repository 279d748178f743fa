/*
 * Each request builds the JSON parameters once and signs them with MD5 of the string followed by
 * its length. It then sends that same string as the body, so sign and body always agree. Both
 * responses pass through the package's two RxAdapter transformers, in the same order as in the
 * other repositories.
 */
package app.viewmodel

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_mine.data.CoinsHistoryRecordListData
import com.zaltavia.module_mine.data.ExchangeCoinsData
import com.zaltavia.module_mine.req.ExchangeCoinsReq
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import network.api.CoinExchangeApi

/** Coin exchange: exchanging coins for cash, its history, and the user's coins and balance. */
class ExchangeCoinRepository(application: Application) : BaseApiRepository(application) {

    private val api: CoinExchangeApi = RetrofitManager.getInstance().create(CoinExchangeApi::class.java)

    fun coinsHistoryRecord(): Observable<RespDTO<CoinsHistoryRecordListData>> {
        // With no request object, the parameters hold only the token and the app id.
        val params = RetrofitManager.getInstance().getParams(null)
        return api.coinExchangeHistory(MD5Coder.encode(params + params.length), body(params))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }

    fun exchangeCoins(req: ExchangeCoinsReq): Observable<RespDTO<ExchangeCoinsData>> {
        val params = RetrofitManager.getInstance().getParams(req)
        return api.coinExchange(MD5Coder.encode(params + params.length), body(params))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Delegates to the inherited getUserBaseInfo request.
     */
    fun getUserStep(): Observable<RespDTO<UserBaseInfoRsp>> = getUserBaseInfo()
}
