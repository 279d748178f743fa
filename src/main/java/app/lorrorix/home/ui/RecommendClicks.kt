/*
 * Click listeners for the recommended-task cards: the abstract RecommendClick posts, through
 * TaskCallbacks, the task at its 1-based slot of the list given at construction, and each subclass
 * only fixes that slot. A slot beyond the list's size throws IndexOutOfBoundsException on click.
 */
package app.lorrorix.home.ui

import android.view.View
import app.task.TaskCallbacks
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import java.util.ArrayList

/**
 * The recommended-task cards of the crowdsourcing home: each card starts the task of its slot, binding
 * the double card that waits to be bound, as DoubleCardClickListener does for its slot.
 */
abstract class RecommendClick(private val tasks: ArrayList<ZbTaskInfoData.Data>, private val slot: Int) :
    View.OnClickListener {

    /**
     * The cash index is read on every click, not at construction, so an index that
     * CashIndexObserver stores later applies to cards already bound.
     */
    override fun onClick(v: View) {
        val cash = ZbMainNewFragment.cashIndexData
        // With a double card waiting, the task is posted with 3 and that card's amount; otherwise
        // with 0 and "0". For slot 4, both branches post tasks[3].id.
        if (cash != null && cash.has_double_card_wait_bind) {
            TaskCallbacks.getInstance().postTask(tasks[slot - 1].id, 0, 3, cash.has_double_card_wait_bind_amount)
        } else {
            TaskCallbacks.getInstance().postTask(tasks[slot - 1].id, 0, 0, "0")
        }
    }
}

/** One task: slot 1. */
class RecommendClick11(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 1)

/** Two tasks: slot 1 (slot 2 is DoubleCardClickListener). */
class RecommendClick14(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 1)

/** Three tasks: slots 1 to 3. */
class RecommendClick16(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 1)
class RecommendClick17(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 2)
class RecommendClick18(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 3)

/** Four tasks: slots 1 to 4. */
class RecommendClick19(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 1)
class RecommendClick21(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 2)
class RecommendClick22(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 3)
/**
 * RecommendClick1 is slot 4: class numbers do not follow slot order, so check the slot argument
 * when wiring a card.
 */
class RecommendClick1(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 4)

/** Five tasks: slots 1, 4 and 5 (slots 2 and 3 are DoubleCardTaskOneClick and DoubleCardTaskTwoClick). */
class RecommendClick2(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 1)
/**
 * These slots skip 2 and 3 yet index the same list, so tasks[3] and tasks[4] back these two cards.
 */
class RecommendClick5(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 4)
class RecommendClick6(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 5)

/** Six tasks: slots 1 to 6. */
class RecommendClick7(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 1)
class RecommendClick8(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 2)
class RecommendClick9(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 3)
class RecommendClick10(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 4)
class RecommendClick12(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 5)
class RecommendClick13(tasks: ArrayList<ZbTaskInfoData.Data>) : RecommendClick(tasks, 6)
