/*
 * Click handler that shows a loading dialog, then asks the fragment to eat the given item with the
 * count and name held in two shared refs.
 */
package app.belvalin.listener

import android.view.View
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.EatSubsidyFragment
import com.zaltavia.view.dialog.LoadingDialog
import kotlin.jvm.internal.Ref

class EatCanClickListener(
    private val fragment: EatSubsidyFragment,
    private val eatCan: HealthViewData.Eat_can,
    private val countRef: Ref.ObjectRef<Int?>,
    private val nameRef: Ref.ObjectRef<String?>,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LoadingDialog.show(fragment.requireContext())
        // The refs are read at click time, so values set after construction are used, and both
        // must be non-null.
        fragment.eatCan(eatCan.id, countRef.element!!, nameRef.element!!)
    }
}
