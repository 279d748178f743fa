/*
 * Adds the classify-page request to the home view model, built the same way as its parent's calls.
 */
package app.viewmodel

import android.app.Application
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_norriro.data.ClassfyData
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class ClassifyViewModel(application: Application?) : BaseHomeViewModel(application) {

    fun getClassifyData(): Observable<RespDTO<ClassfyData>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // Passing null to getParams means the params string, and so the hash, carries no
        // caller-supplied fields.
        return homeService!!.getCategories(
            MD5Coder.encode(params + params.length),
            body
        )!!.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer()
        )
    }
}
