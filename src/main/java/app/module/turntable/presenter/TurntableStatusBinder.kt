/*
 * Every request builds a params string, signs it with the MD5 of the string plus its length, and
 * posts it as a JSON body on the shared schedulers. A claim never reports its own result. Its
 * success calls loadData, so the view sees the claim's effect through a freshly loaded page.
 */
package app.module.turntable.presenter

import app.base.BaseObserver
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.game_turntable.data.GameFinishResult
import com.zaltavia.game_turntable.data.GameValueResult
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody
import turntable.api.TurntableApi

/** The turntable's presenter: loads the page and claims prizes through [TurntableApi], telling [view]. */
class TurntableStatusBinder(private val view: AwardContract.View) : AwardContract.AwardPresenter {
    /**
     * The API proxy is created once for each binder, from the shared RetrofitManager instance.
     */
    private val api = RetrofitManager.getInstance().create(TurntableApi::class.java)

    override fun loadData() {
        val params = RetrofitManager.getInstance().getParams(null)
        api.getTurntableView(MD5Coder.encode(params + params.length), body(params))
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<GameValueResult>>() {
                override fun onNext(t: RespDTO<GameValueResult>) = view.onGameValue(t.data)
            })
    }

    override fun submitAward(id: Int, type: Int) {
        // id and type go into the params map under those keys, so both are part of the signed
        // text.
        val params = RetrofitManager.getInstance().getParams(mapOf("id" to id, "type" to type))
        api.startTurntable(MD5Coder.encode(params + params.length), body(params))
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<GameFinishResult>>() {
                // The GameFinishResult is thrown away. A failed claim goes to BaseObserver's error
                // handling and does not trigger a reload.
                override fun onNext(t: RespDTO<GameFinishResult>) = loadData()
            })
    }

    private fun body(params: String) = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
}
