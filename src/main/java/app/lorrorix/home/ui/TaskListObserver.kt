/*
 * Hands the wait-do list to showRecommend, substituting an empty list when data or its list is
 * null.
 */
package app.lorrorix.home.ui

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.ZbMyWaitDisposeData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment

/** The tasks waiting to be done, shown as the recommended-task cards once the cash index is known. */
class TaskListObserver(private val fragment: ZbMainNewFragment) : BaseObserver<RespDTO<ZbMyWaitDisposeData>>() {
    override fun onNext(t: RespDTO<ZbMyWaitDisposeData>) {
        // The list is dropped while the shared cash index is null or the view is gone;
        // CashIndexObserver calls requestZbData after storing the index.
        if (ZbMainNewFragment.cashIndexData == null || fragment.view == null) return
        fragment.showRecommend(t.data?.list ?: ArrayList())
    }
}
