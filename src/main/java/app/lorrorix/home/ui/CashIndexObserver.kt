/*
 * Stores busData in ZbMainNewFragment's static cashIndexData and only then calls requestZbData,
 * since TaskListObserver drops the task list while that field is null.
 */
package app.lorrorix.home.ui

import androidx.lifecycle.Observer
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment

/** Keeps the cash index the task cards price with, then loads the recommended tasks that read it. */
class CashIndexObserver(private val fragment: ZbMainNewFragment) : Observer<RespDTO<BusDataDTO<YwCashIndexData>>> {
    override fun onChanged(t: RespDTO<BusDataDTO<YwCashIndexData>>) {
        // A response without data or busData returns here, keeping the previous index and
        // requesting no tasks.
        ZbMainNewFragment.cashIndexData = t.data?.busData ?: return
        fragment.requestZbData()
    }
}
