/*
 * Defers opening a skin-home index: when invoked, it calls OperationHomeSkinFragment.openIndex
 * with the captured fragment, that fragment's activity and the index string.
 */
package app.lorrorix.home.ui

import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment

class SkinIndexAction(
    val fragment: OperationHomeSkinFragment,
    val index: String
) : Function0<Unit> {

    /**
     * requireActivity throws if the fragment is detached when this runs.
     */
    override fun invoke() {
        OperationHomeSkinFragment.openIndex(
            fragment,
            fragment.requireActivity(),
            index
        )
    }
}
