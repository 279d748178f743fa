/*
 * Reacts to the result of a sport report for EveryDaySportFragment. It stores the next sport state
 * and refreshes the play status. When a stage with a multiple other than 1 has ended, it shows an
 * AccountDialog3_1 result dialog. When a stage has just started, it asks the fragment to run that
 * stage's timer. Stage ids "1" to "5" map to jump, table_tennis, football, basketball and
 * dumbbell.
 */
package app.belvalin.listener

import androidx.lifecycle.Observer
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.module_earn_health.data.ReportHealthData
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment
import com.zaltavia.view.dialog.AccountDialog3_1

class SportDataObserver(
        private val fragment: EveryDaySportFragment
) : Observer<ReportHealthData.BusData> {
    override fun onChanged(data: ReportHealthData.BusData) {
        fragment.sportData = data.next.sport
        fragment.setPlayStatus(fragment.sportData!!)
        // A stage that ends at inspire_multiple 1 shows no dialog; only boosted rewards open the
        // account dialog with is_coin and multiple_amount.
        if (data.current.inspire_multiple != 1 && "end" == data.current.action) {
            AccountDialog3_1.show(ActivityManager.getInstance().currentActivity(), data.current.is_coin, data.current.multiple_amount, AccountDialogListener())
        }

        // A stage that has just started schedules its completion after the stage duration in milliseconds
        if ("1" == data.current.id) {
            if ("start" == data.current.action) {
                // The duration comes from the next sport's entry: for example, can_complete_time
                // 130 and time_start 100 give (130 - 100) * 1000 = 30000 ms. Ids outside "1" to
                // "5" start nothing.
                fragment.start_stage("jump", (data.next.sport.jump.can_complete_time - data.next.sport.jump.time_start) * 1000, data.current.id, data.current.inspire_multiple)
            }
        } else if ("2" == data.current.id) {
            if ("start" == data.current.action) {
                fragment.start_stage("table_tennis", (data.next.sport.table_tennis.can_complete_time - data.next.sport.table_tennis.time_start) * 1000, data.current.id, data.current.inspire_multiple)
            }
        } else if ("3" == data.current.id) {
            if ("start" == data.current.action) {
                fragment.start_stage("football", (data.next.sport.football.can_complete_time - data.next.sport.football.time_start) * 1000, data.current.id, data.current.inspire_multiple)
            }
        } else if ("4" == data.current.id) {
            if ("start" == data.current.action) {
                fragment.start_stage("basketball", (data.next.sport.basketball.can_complete_time - data.next.sport.basketball.time_start) * 1000, data.current.id, data.current.inspire_multiple)
            }
        } else if ("5" == data.current.id) {
            if ("start" == data.current.action) {
                fragment.start_stage("dumbbell", (data.next.sport.dumbbell.can_complete_time - data.next.sport.dumbbell.time_start) * 1000, data.current.id, data.current.inspire_multiple)
            }
        }
    }

}
