/*
 * Click handler that posts the task at index 2 of the list through TaskCallbacks. When a double
 * card is waiting to bind, it passes 3 and the waiting amount; otherwise it passes 0 and "0".
 */
package app.lorrorix.home.ui

import android.view.View
import app.task.TaskCallbacks
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import java.util.ArrayList

class DoubleCardTaskTwoClick(
    @JvmField val tasks: ArrayList<ZbTaskInfoData.Data>
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (ZbMainNewFragment.cashIndexData!!.has_double_card_wait_bind!!) {
            TaskCallbacks.getInstance().postTask(
                tasks[2].id,
                0,
                3,
                ZbMainNewFragment.cashIndexData!!.has_double_card_wait_bind_amount!!
            )
        } else {
            TaskCallbacks.getInstance().postTask(tasks[2].id, 0, 0, "0")
        }
    }
}
