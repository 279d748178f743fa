/*
 * Called as a no-argument function, it hides the holder fragment's cached loading view with GONE,
 * so the view takes no layout space.
 */
package app.lorrorix.home.ui

import android.view.View
import com.zaltavia.module_lorrorix.R
import com.zaltavia.view.LoadingInitView

class LoadingHideActionA(
    private val holder: LoadingViewHolderA
) : () -> Unit {
    override fun invoke() {
        val layout = holder.fragment.findCachedView(R.id.loading) as LoadingInitView
        layout.visibility = View.GONE
    }
}
