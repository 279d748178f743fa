/*
 * Called as a no-argument function, it reapplies the skin at the stored position and index through
 * the fragment's static helper, passing false.
 */
package app.lorrorix.home.ui

import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment
import java.util.ArrayList

class SkinRefreshAction(
    private val fragment: OperationHomeSkinFragment,
    private val position: Int,
    private val list: ArrayList<*>,
    private val index: String
) : () -> Unit {
    override fun invoke() {
        // The unchecked cast succeeds for any ArrayList, because element types are erased at
        // runtime.
        OperationHomeSkinFragment.updateSkin(fragment, position, list as ArrayList<Any?>, index, false)
    }
}
