package app.lorrorix.home.ui

import androidx.fragment.app.Fragment
import com.zaltavia.module_lorrorix.fragment.OperationSignPackage2Fragment
import com.zaltavia.module_lorrorix.fragment.OperationSignPackageFragment

/** The sign-package screen as the callbacks of its dialogs and videos reach it. */
class SignPackageOwner(val fragment: OperationSignPackageFragment)

/** The tomorrow-sign dialog's owner (TomorrowSignClickListener). */
class SignDialogOwner(val owner: SignPackageOwner)

/** The tomorrow-sign video's owner on the second sign-package screen (TomorrowSignFragmentAdListener). */
class SignAdOwner(val owner: SignDialogOwner)

/** The owner of the reward dialog's native ad (NativeExpressListener). */
class SignPackageHost(val listener: SignPackageOwner)

/** A screen whose first-load spinner (R.id.loading) HideLoadingAction hides. */
class LoadingHost(val owner: Fragment)

/** The sign-package screen whose spinner LoadingHideActionA hides. */
class LoadingViewHolderA(val fragment: OperationSignPackageFragment)

/** The second sign-package screen, whose spinner LoadingHideActionB hides. */
class LoadingViewHolderB(val fragment: OperationSignPackage2Fragment)

/** The sign-package screen whose tips line TipsHideAction hides. */
class TipsViewHolder(val fragment: OperationSignPackageFragment)
