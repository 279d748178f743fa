/*
 * Observes the double-card claim result and first closes the claim dialog if it is still open. It
 * then stops the fragment's loading state and asks the presenter to refresh before it branches on
 * the result type.
 */
package app.lorrorix.home.ui

import androidx.lifecycle.Observer
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.bean.YwGetDoubleCardData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment
import com.zaltavia.view.dialog.OperationDoubleCardDialog
import com.zaltavia.view.dialog.OperationDoubleCardResultDialog
import app.common.router.RouterHelper

/**
 * 双倍卡领取结果：类型 2 跳转保活页，否则展示结果弹窗。
 */
class DoubleCardObserver(
    private val fragment: OperationHomeSkinFragment
) : Observer<RespDTO<BusDataDTO<YwGetDoubleCardData>>> {
    override fun onChanged(respDTO: RespDTO<BusDataDTO<YwGetDoubleCardData>>) {
        val dialog = OperationDoubleCardDialog.getDialog()
        if (dialog != null && dialog.isShowing) {
            OperationDoubleCardDialog.getDialog()?.dismiss()
        }
        val data = respDTO.data.busData
        // Loading is switched off and the refresh is requested before the branch, so both happen
        // whatever the type is.
        OperationHomeSkinFragment.setLoading(fragment, false)
        OperationHomeSkinFragment.getPresenter(fragment).refresh()
        if (data.type == 2) {
            // The Wait object carries the result's type, amount and id, and its other fields are
            // filled with blanks and zeros.
            RouterHelper.navigate(
                "/moduleCoreLorrorix/OperationMiddlePackageKeepActivity",
                YwCashIndexData.Wait(data.type, data.amount, "", data.id, 0, "", "")
            )
        } else {
            // A result dialog that is still showing is dismissed first, so only one is on screen.
            // The new dialog gets a DoubleCardResultCallback that holds this observer and the
            // data.
            val resultDialog = OperationDoubleCardResultDialog.getDialog()
            if (resultDialog != null && resultDialog.isShowing) {
                OperationDoubleCardResultDialog.getDialog()?.dismiss()
            }
            OperationDoubleCardResultDialog.show(
                fragment.requireContext(),
                data.amount,
                DoubleCardResultCallback(this, data)
            )
        }
    }
}
