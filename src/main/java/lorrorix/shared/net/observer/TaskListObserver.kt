/*
 * Feeds one page of ZbMainNewFragment's task list into its adapter and load-more footer, driven by
 * the fragment's pageNum. Both outcomes first go through ended(), which tears down the loading
 * state and reports whether the fragment still has a view to update.
 */
package lorrorix.shared.net.observer

import android.view.View
import app.base.BaseObserver
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import com.zaltavia.view.dialog.LoadingDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_maindr_new.refresh
import kotlinx.android.synthetic.main.fragment_maindr_new.view_init_loading

/**
 * One page of the crowdsourcing task list: the first page replaces the list, later pages append, and
 * paging ends at the last page. A failed page is asked for again on the next load-more.
 */
class TaskListObserver(private val fragment: ZbMainNewFragment, private val showLoading: Boolean) :
    BaseObserver<RespDTO<ZbTaskInfoData>>() {

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        if (showLoading) LoadingDialog.show(fragment.context)
    }

    override fun onNext(t: RespDTO<ZbTaskInfoData>) {
        if (!ended()) return
        val page = t.data?.list ?: ArrayList()
        if (fragment.pageNum == 1) fragment.adapter.setList(page) else fragment.adapter.addData(page)
        // Paging ends when pageNum reaches last_page: on page 3 of 3 loadMoreEnd is called, on
        // page 2 of 3 loadMoreComplete; a missing last_page counts as 0, so any page ends paging.
        if (fragment.pageNum >= (t.data?.last_page ?: 0)) {
            fragment.adapter.loadMoreModule.loadMoreEnd()
        } else {
            fragment.adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (!ended()) return
        // pageNum never drops below 1, so a failed first page stays page 1.
        if (fragment.pageNum > 1) fragment.pageNum--
        fragment.adapter.loadMoreModule.loadMoreFail()
    }

    private fun ended(): Boolean {
        // The dialog is cancelled before the view check, so it closes even after the fragment's
        // view has been destroyed.
        if (showLoading) LoadingDialog.cancel()
        if (fragment.view == null) return false
        fragment.view_init_loading.visibility = View.GONE
        fragment.refresh.finishRefresh()
        return true
    }
}
