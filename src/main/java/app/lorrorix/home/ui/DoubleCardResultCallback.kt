/*
 * Closes the double-card result dialog when its button is pressed, reaching it through the static
 * getDialog; when that returns null, nothing is dismissed.
 */
package app.lorrorix.home.ui

import com.zaltavia.frame.api.bean.YwGetDoubleCardData
import com.zaltavia.view.dialog.OperationDoubleCardResultDialog

/** The double-card result dialog's button: the card is already credited; the dialog is closed. */
class DoubleCardResultCallback(
    private val observer: DoubleCardObserver,
    private val data: YwGetDoubleCardData
) : OperationDoubleCardResultDialog.OnClick {
    override fun click() {
        OperationDoubleCardResultDialog.getDialog()?.dismiss()
    }
}
