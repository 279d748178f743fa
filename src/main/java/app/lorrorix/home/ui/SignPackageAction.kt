/*
 * Called as a no-argument function, it opens the sign package for the stored index through the
 * fragment's static helper; requireActivity throws if the fragment is detached.
 */
package app.lorrorix.home.ui

import com.zaltavia.module_lorrorix.fragment.OperationSignPackageFragment

class SignPackageAction(
    private val fragment: OperationSignPackageFragment,
    private val index: String
) : () -> Unit {
    override fun invoke() {
        OperationSignPackageFragment.openSignPackage(fragment, fragment.requireActivity(), index)
    }
}
