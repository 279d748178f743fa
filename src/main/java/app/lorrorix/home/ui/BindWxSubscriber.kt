/*
 * Reacts to the current-binding query that WxAuthListener starts for a WeChat openid. When the
 * response's busData is empty, it builds a BindWxReq from the profile values captured at
 * construction and passes it to Home4Fragment.bindWx. Otherwise it opens ChangeWxDialog with a
 * ChangeWxCallback that holds this subscriber and the response.
 */
package app.lorrorix.home.ui

import com.zaltavia.frame.api.bean.BindWxReq
import com.zaltavia.frame.api.bean.CurBindInfoRsp
import com.zaltavia.frame.api.bean.DeviceIdDada
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_lorrorix.fragment.Home4Fragment
import com.zaltavia.utils.GsonUtil
import com.zaltavia.view.dialog.ChangeWxDialog
import app.base.BaseObserver
import com.zaltavia.utils.DeviceUtils

class BindWxSubscriber(
    private val owner: WxAuthListener,
    private val head_pic: String?,
    private val openid: String,
    private val nick_name: String?,
    private val sex: Int
) : BaseObserver<RespDTO<CurBindInfoRsp>>() {

    override fun onNext(dto: RespDTO<CurBindInfoRsp>) {
        if (dto.data.busData.isEmpty()) {
            // The device info string is parsed into DeviceIdDada with GsonUtil before it goes into
            // the request, and head_pic is passed both as its own argument and inside the request.
            Home4Fragment.bindWx(
                owner.fragment,
                0,
                head_pic!!,
                BindWxReq(
                    openid,
                    TokenManager.getUseID().toString(),
                    GsonUtil.GsonToBean<DeviceIdDada>(
                        DeviceUtils.getDeviceInfo(owner.fragment.context),
                        DeviceIdDada::class.java
                    ),
                    nick_name,
                    head_pic,
                    sex
                )
            )
        } else {
            ChangeWxDialog.show(owner.fragment.context!!, ChangeWxCallback(this, dto))
        }
    }
}
