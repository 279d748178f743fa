/*
 * Overrides the base fragment's hooks. The gold video uses ToastOnLoadListener, and the tomorrow
 * dialog's big choice loads its own reward video. The spinner is hidden through the B helpers, and
 * opening a package sets this class's own flag.
 */
package com.zaltavia.module_lorrorix.fragment

import app.lorrorix.common.ad.AdLoader
import app.lorrorix.home.ui.AdCallbackHandler
import app.lorrorix.home.ui.LoadingHideActionB
import app.lorrorix.home.ui.LoadingViewHolderB
import app.lorrorix.home.ui.SignAdOwner
import app.lorrorix.home.ui.SignDialogOwner
import app.lorrorix.home.ui.SignPackageOwner
import app.lorrorix.home.ui.ToastOnLoadListener
import app.lorrorix.home.ui.TomorrowSignFragmentAdListener
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationTomorrowSignDialog
import kotlin.jvm.internal.Ref

/**
 * The second sign-package screen: the same jobs as [OperationSignPackageFragment], with its own
 * open-task request and its own listeners (the tomorrow video through [TomorrowSignFragmentAdListener]).
 */
class OperationSignPackage2Fragment : OperationSignPackageFragment() {

    override fun goldLoadListener(): AdLoader.AdLoadCallback = ToastOnLoadListener()

    override fun tomorrowSignClick(): OperationTomorrowSignDialog.OnClick = object : OperationTomorrowSignDialog.OnClick {
        override fun big() {
            // Handed to the tomorrow listener, which can read and set it across the video's
            // callbacks.
            val rewarded = Ref.BooleanRef()
            LoadingDialog.show(requireContext())
            val adLoader = AdLoader(requireActivity())
            adLoader.setLoadListener(ToastOnLoadListener())
            adLoader.setCallback(AdCallbackHandler())
            // this@OperationSignPackage2Fragment names the fragment, because this inside the
            // object means the OnClick.
            adLoader.setCallback(TomorrowSignFragmentAdListener(SignAdOwner(SignDialogOwner(SignPackageOwner(this@OperationSignPackage2Fragment))), rewarded))
            adLoader.load()
        }
    }

    override fun hideLoading() {
        LoadingHideActionB(LoadingViewHolderB(this)).invoke()
    }

    override fun markOpenTask() {
        // This sets OperationSignPackage2Fragment.needOpenTask, a flag separate from the base
        // class's needOpenTask.
        needOpenTask = true
    }

    companion object {
        /** Set when a package was opened here; the charging home reads and clears it. */
        @JvmStatic
        var needOpenTask = false
    }
}
