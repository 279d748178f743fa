package app.lorrorix.home.ui

import com.zaltavia.frame.api.bean.YwGetDoubleCardData
import com.zaltavia.view.dialog.OperationDoubleCardResultDialog

/** The double-card result dialog's acquire click: closes it (the card is already credited). */
class DoubleCardResultCallback(
    private val observer: DoubleCardObserver<*>,
    private val data: YwGetDoubleCardData
) : OperationDoubleCardResultDialog.OnClick {
    override fun acquire() {
        OperationDoubleCardResultDialog.getDialog()?.dismiss()
    }
}
