package app.lorrorix.home.ui

import android.view.View
import app.task.TaskCallbacks
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import java.util.ArrayList

/**
 * tasks must hold at least two entries, because only the second entry's id is started.
 */
class DoubleCardClickListener(val tasks: ArrayList<ZbTaskInfoData.Data>) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // With a double card waiting to be bound, the task is started with its pending amount
        if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!) {
            TaskCallbacks.getInstance().postTask(
                tasks[1].id, 0, 3,
                ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!
            )
        } else {
            TaskCallbacks.getInstance().postTask(tasks[1].id, 0, 0, "0")
        }
    }
}
