/*
 * Forwards the dialog's four frame layouts to OperationSignPackageFragment.
 */
package app.lorrorix.home.ui

import android.widget.FrameLayout
import com.zaltavia.module_lorrorix.fragment.OperationSignPackageFragment
import com.zaltavia.view.dialog.AccountDialog3_2

/**
 * AccountDialog3_2 的回调：把弹窗里的广告容器交给
 * OperationSignPackageFragment 展示原生广告。
 */
class NativeExpressListener(
    private val owner: SignPackageHost
) : AccountDialog3_2.AccountDialog3_2Listener {

    override fun showNativeExpress(
        fl_layout: FrameLayout,
        fl_container: FrameLayout,
        fl_layout_csj: FrameLayout,
        fl_container_csj: FrameLayout
    ) {
        // The fragment is reached through the owner's listener rather than held directly by this
        // class.
        OperationSignPackageFragment.showNativeExpressAd(
            owner.listener.fragment, fl_layout, fl_container, fl_layout_csj, fl_container_csj
        )
    }

    /**
     * Completion needs no action here.
     */
    override fun complete() {}
}
