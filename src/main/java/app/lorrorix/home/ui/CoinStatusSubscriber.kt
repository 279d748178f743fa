/*
 * Reacts to a welfare result by its coin_status: -3 shows a sold-out-for-today toast, -1 shows a
 * toast, and -2 or any other value does nothing.
 */
package app.lorrorix.home.ui

import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.bean.WelfareResultInfoData
import com.zaltavia.utils.ToastUtil
import app.base.BaseObserver

class CoinStatusSubscriber : BaseObserver<RespDTO<WelfareResultInfoData>>() {
    override fun onNext(respDTO: RespDTO<WelfareResultInfoData>) {
        when (respDTO.data.busData.coin_status) {
            -3 -> ToastUtil.showToast("今日已抢完，请明日再来")
            -2 -> {}
            -1 -> ToastUtil.showToast("")
        }
    }
}
