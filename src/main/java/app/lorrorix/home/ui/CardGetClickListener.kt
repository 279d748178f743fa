/*
 * Click handler that opens the card-claim flow through the fragment's presenter when
 * today_can_get_card in the shared cash index data is true, and otherwise navigates to the
 * more-tasks route.
 */
package app.lorrorix.home.ui

import android.view.View
import app.common.router.RouterHelper
import com.zaltavia.module_lorrorix.fragment.OperationHomeFragment

class CardGetClickListener(
    private val fragment: OperationHomeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (OperationHomeFragment.getCashIndexData()!!.today_can_get_card!!) {
            OperationHomeFragment.getPresenter(fragment).openGetCard()
        } else {
            RouterHelper.navigate("/moduleCoreLorrorix/OperationMoreTaskActivity")
        }
    }
}
