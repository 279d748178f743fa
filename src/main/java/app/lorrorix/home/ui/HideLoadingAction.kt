/*
 * A () -> Unit that finds the LoadingInitView with id loading in the host fragment's view and sets
 * it to GONE.
 */
package app.lorrorix.home.ui

import android.view.View
import com.zaltavia.module_lorrorix.R
import com.zaltavia.view.LoadingInitView

/**
 * Hides the loading view. requireView throws if the owner fragment has no view at that moment.
 */
class HideLoadingAction(val host: LoadingHost) : Function0<Unit> {
    override fun invoke() {
        host.owner.requireView().findViewById<LoadingInitView>(R.id.loading)
            .setVisibility(View.GONE)
    }
}
