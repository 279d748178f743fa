/*
 * Handles a WeChat authorisation result from the UMeng SDK. On success it saves the openid on
 * Home4Fragment, reads the profile fields and queries the current binding for that openid. The
 * query result goes to BindWxSubscriber, which keeps this listener to reach the fragment. Start,
 * error and cancel are ignored.
 */
package app.lorrorix.home.ui

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.OpenIdReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.fragment.Home4Fragment
import com.zaltavia.utils.LogUtils
import com.zaltavia.utils.coder.MD5Coder
import app.lorrorix.api.service.ApiService
import okhttp3.MediaType
import okhttp3.RequestBody

class WxAuthListener(
    val fragment: Home4Fragment
) : UMAuthListener {
    override fun onStart(platform: SHARE_MEDIA?) {}

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>) {
        LogUtils.e("data", data.toString())
        // A missing openid key throws here, before anything is saved or sent.
        val openid = data["openid"]!!
        fragment.saveOpenId(openid)
        val nick_name = data["name"]
        val head_pic = data["profile_image_url"]
        // sex is 1 only when gender equals the compared string, and 2 for any other value,
        // including a missing key.
        val sex = if (data["gender"] == "") 1 else 2
        val basicParams = RetrofitManager.getInstance().getParams(OpenIdReq(openid))
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), basicParams)
        // The signature is the MD5 of the JSON parameter string with its character length
        // appended, so a 20-character string is hashed with "20" added to its end. The same
        // unsigned string is also sent as the request body.
        val sign = MD5Coder.encode(basicParams + basicParams.length)
        RetrofitManager.getInstance().getmRetrofit().create(ApiService::class.java)
            .getCurBindInfo(sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(BindWxSubscriber(this, head_pic, openid, nick_name, sex))
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {}

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
}
