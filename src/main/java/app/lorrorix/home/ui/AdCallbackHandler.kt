/*
 * Implements AdLoader's callback with empty success hooks; only fail acts, cancelling the shared
 * LoadingDialog so the wait spinner does not stay up.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.zaltavia.view.dialog.LoadingDialog

/** The tomorrow-sign video's result: a failed video takes the wait spinner away. */
class AdCallbackHandler : AdLoader.Callback {
    override fun onCsjSuccess() {}

    override fun onGdtSuccess() {}

    override fun fail() {
        LoadingDialog.cancel()
    }
}
