/*
 * On a click of the floating animation, posts a signed wait-do request and, when the list comes
 * back, opens ZbTtzDialog with it. The body is the JSON from getParamsZb, and the first argument
 * of getWaitDoList is the MD5 of that JSON followed by its length.
 */
package app.lorrorix.home.ui

import android.view.View
import app.base.BaseObserver
import app.lorrorix.api.TaskApi
import com.zaltavia.frame.api.RetrofitManagerZb
import com.zaltavia.frame.api.bean.ZbMyWaitDisposeData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import com.zaltavia.module_lorrorix.widget.ZbTtzDialog
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody

/** The floating animation opens the recommended-tasks dialog with the tasks waiting to be done. */
class SvgaClickListener(private val fragment: ZbMainNewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val json = RetrofitManagerZb.getInstance().getParamsZb(null)
        val body = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), json)
        RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java)
            .getWaitDoList(MD5Coder.encode(json + json.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<ZbMyWaitDisposeData>>() {
                override fun onNext(t: RespDTO<ZbMyWaitDisposeData>) {
                    val list = t.data?.list
                    val context = fragment.context
                    // A response arriving after the fragment detaches finds no context and opens
                    // nothing; a missing cash index or an empty or null list also keeps the dialog
                    // closed.
                    if (context != null && ZbMainNewFragment.cashIndexData != null && !list.isNullOrEmpty()) {
                        ZbTtzDialog.show(context, list)
                    }
                }
            })
    }
}
