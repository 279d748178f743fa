/*
 * Starts a WeChat authorisation from tv_bind_wx. The static bindWx posts a BindWxReq to
 * CommonService.bindWx. When the call succeeds, type 0 shows a toast, and any other type stores an
 * empty token and routes to the restart-login screen with the head image. saveOpenId writes the
 * openid to the login_data_file preferences.
 */
package com.zaltavia.module_lorrorix.fragment

import android.view.View
import app.base.BaseObserver
import app.common.router.RouterHelper
import app.lorrorix.home.ui.WxAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.BindWxReq
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.utils.sp.SPUtils
import common.core.share.ShareUtils
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The home's WeChat binding: "bind WeChat" (tv_bind_wx) signs in on WeChat ([WxAuthListener]); an
 * openid bound to no account is bound to this user, one bound elsewhere offers to switch accounts.
 */
class Home4Fragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_home4

    override fun initListener() {
        requireView().findViewById<View>(R.id.tv_bind_wx).setOnClickListener {
            ShareUtils.authorize(requireActivity(), SHARE_MEDIA.WEIXIN, WxAuthListener(this))
        }
    }

    override fun initData() {}

    /** Keeps the WeChat openid with the login data. */
    fun saveOpenId(openid: String) {
        // Stored under the key openid, which overwrites any earlier value.
        SPUtils.getInstance("login_data_file").put("openid", openid)
    }

    companion object {
        /** Binds WeChat: type 0 binds it to this user; any other type then signs in again with [headImage]. */
        @JvmStatic
        fun bindWx(fragment: Home4Fragment, type: Int, headImage: String, bindWxReq: BindWxReq) {
            // The body is bindWxReq's JSON. The first argument is MD5Coder.encode of that JSON
            // with its character count appended, so a 20-character JSON is encoded followed by 20.
            val json = RetrofitManager.getInstance().getParams(bindWxReq)
            val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
            RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                .bindWx(MD5Coder.encode(json + json.length), body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(object : BaseObserver<RespDTO<Any>>() {
                    // Only onNext is overridden, so errors are left to BaseObserver.
                    override fun onNext(t: RespDTO<Any>) {
                        if (type == 0) {
                            ToastUtil.showToast("绑定成功")
                        } else {
                            // The token is overwritten before the restart-login route opens.
                            TokenManager.saveToken("")
                            RouterHelper.navigate("/moduleWithdraw/RestartLoginActivity", headImage)
                        }
                    }
                })
        }
    }
}
