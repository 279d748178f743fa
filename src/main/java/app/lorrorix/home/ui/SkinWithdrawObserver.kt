/*
 * Turns a today-cash-reward response into the award dialog showing the amount. It passes a
 * SkinAwardAcquireListener built from itself, so the dialog's acquire action can reach this
 * observer's public fragment.
 */
package app.lorrorix.home.ui

import androidx.lifecycle.Observer
import com.zaltavia.frame.api.bean.YwTodayCashRewardData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment
import com.zaltavia.view.dialog.OperationSkinHomeWithdrawDialog
import com.zaltavia.view.dialog.OperationSkinReallyAwardDialog

/**
 * 今日提现奖励结果：关闭提现弹窗后展示获得金额。
 */
class SkinWithdrawObserver(
    val fragment: OperationHomeSkinFragment
) : Observer<RespDTO<BusDataDTO<YwTodayCashRewardData>>> {
    override fun onChanged(respDTO: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {
        val data = respDTO.data.busData
        // The withdraw dialog is dismissed only if it is showing, before the award dialog opens,
        // so the withdraw dialog is not left open underneath it.
        val dialog = OperationSkinHomeWithdrawDialog.getDialog()
        if (dialog != null && dialog.isShowing) {
            OperationSkinHomeWithdrawDialog.getDialog()?.dismiss()
        }
        OperationSkinReallyAwardDialog.show(
            fragment.requireContext(),
            data.amount,
            SkinAwardAcquireListener(this)
        )
    }
}
