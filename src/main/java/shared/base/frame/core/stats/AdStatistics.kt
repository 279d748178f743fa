/*
 * Each report builds a small map, or null, and hands it to send() together with the commonService
 * endpoint to call; reportLoad and reportReward send the same fields to different endpoints, while
 * reportReward and reportVideoReward share one endpoint.
 */
package shared.base.frame.core.stats

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Ad counts sent to the backend: an ad loaded, shown, and watched to its reward. [type] is the ad's
 * kind (1: reward video). Sent in the background; a count that does not arrive is dropped.
 */
object AdStatistics {

    @JvmStatic
    fun reportLoad(adId: String, type: Int) {
        send(mapOf("ad_id" to adId, "type" to type)) { sign, body -> service().reprotAdRequest(sign, body) }
    }

    @JvmStatic
    fun reportReward(adId: String, type: Int) {
        send(mapOf("ad_id" to adId, "type" to type)) { sign, body -> service().reprotAdComplete(sign, body) }
    }

    @JvmStatic
    fun reportVideoReward() {
        send(null) { sign, body -> service().reprotAdComplete(sign, body) }
    }

    /** A task done through an ad ([taskId] "1": a video watched on a game page). */
    @JvmStatic
    fun reportTask(taskId: String, type: Int) {
        send(mapOf("action" to "task", "task_id" to taskId, "type" to type)) { sign, body -> service().reportAction(sign, body) }
    }

    @JvmStatic
    fun recordShow() {
        send(mapOf("action" to "ad_show")) { sign, body -> service().reportAction(sign, body) }
    }

    private fun service() = RetrofitManager.getInstance().commonService

    private fun send(req: Any?, call: (String, RequestBody) -> Observable<RespDTO<*>>) {
        val params = RetrofitManager.getInstance().getParams(req)
        // The same params string is both the JSON body and the signed text; the signature is the
        // MD5 of params followed by its length, so "{}" is signed as "{}2".
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // Subscribed on the io scheduler with empty handlers, so the response is ignored and an
        // error is swallowed rather than reaching RxJava's global handler.
        call(MD5Coder.encode(params + params.length), body)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
