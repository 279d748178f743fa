/*
 * Handles a tap on one day in the sign dialog: it highlights that day and switches the dialog into
 * its can-sign state. It then stores the reward's id, coin flag and amount in SignDialogHelper and
 * attaches a SignClickListener to canSignLayout.
 */
package app.norriro.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.view.R

class SignDialogClickListener(
    val dayLayout: LinearLayout,
    val currentRules: SignInfoData.Rules,
    val otherDayLayout: LinearLayout,
    val canSignLayout: FrameLayout,
    val noSignText: TextView,
    val signButton: TextView,
    val giveUpText: TextView,
    val rewardRules: SignInfoData.Rules,
    val nextRules: SignInfoData.Rules,
    val dialog: AlertDialog,
    val contentView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        dayLayout.setBackgroundResource(R.drawable.shape_sign_yellow)
        // otherDayLayout is reset to the white background only when currentRules.status is 3;
        // otherwise it keeps whatever background it already had.
        if (currentRules.status == 3) {
            otherDayLayout.setBackgroundResource(R.drawable.shape_sign_white)
        }

        canSignLayout.visibility = View.VISIBLE
        noSignText.visibility = View.GONE
        signButton.text = "立即签到"
        giveUpText.text = "放弃奖励"

        SignDialogHelper.setSignId(rewardRules.id)
        SignDialogHelper.setIsCoin(rewardRules.is_coin)
        SignDialogHelper.setAmount(rewardRules.amount)

        // The reward values above are stored before this listener is attached, so they are already
        // set by the time canSignLayout reacts to taps.
        canSignLayout.setOnClickListener(SignClickListener(this))
    }
}
