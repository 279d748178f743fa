/*
 * Shows the sign-in days and coins, and enables the sign button only while today's reward is still
 * open. Loading the page asks skinSignCanGet, and a click asks skinSignGet. Both go through
 * request, which signs the parameters, sends them and renders the answer the same way, so after
 * signing the button follows the server's new is_get.
 */
package com.zaltavia.module_mine.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseObserver
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.SkinSignData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_mine.R
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/** Skin sign-in: shows whether today's clock-in can be taken and takes it. The four skins differ only in their screen. */
open class SkinSignFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_skin_sign

    override fun initListener() {
        // requireView throws if this runs before the view exists.
        requireView().findViewById<TextView>(R.id.tv_sign)!!.setOnClickListener {
            request { sign, body -> skinSignGet(sign, body) }
        }
    }

    override fun initData() {
        request { sign, body -> skinSignCanGet(sign, body) }
    }

    /**
     * call is a CommonService extension that picks the endpoint; the signing, the body and the
     * display are shared by both endpoints.
     */
    private fun request(call: com.zaltavia.frame.api.CommonService.(String, RequestBody) -> Observable<RespDTO<SkinSignData>>) {
        val params = RetrofitManager.getInstance().getParams(null)
        RetrofitManager.getInstance().commonService
            .call(MD5Coder.encode(params + params.length), RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<SkinSignData>>() {
                override fun onNext(t: RespDTO<SkinSignData>) {
                    // With no busData the text and the button keep their last state.
                    val data = t.data?.busData ?: return
                    view?.findViewById<TextView>(R.id.tv_sign_info)?.text =
                        getString(R.string.mine_skin_sign_info, data.days, data.coin)
                    // is_get 0 enables the button; any other value, such as 1, disables it.
                    view?.findViewById<TextView>(R.id.tv_sign)?.isEnabled = data.is_get == 0
                }
            })
    }
}

class SkinSign1Fragment : SkinSignFragment() {
    companion object {
        fun newInstance(): Fragment = SkinSign1Fragment()
    }
}

class SkinSign2Fragment : SkinSignFragment() {
    companion object {
        fun newInstance(): Fragment = SkinSign2Fragment()
    }
}

class SkinSign3Fragment : SkinSignFragment() {
    companion object {
        fun newInstance(): Fragment = SkinSign3Fragment()
    }
}

class SkinSign4Fragment : SkinSignFragment() {
    companion object {
        fun newInstance(): Fragment = SkinSign4Fragment()
    }
}
