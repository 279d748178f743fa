// Views of layout fragment_maindr_new by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.fragment_maindr_new

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zaltavia.module_lorrorix.R

/**
 * Fragment getters go through view!!, so reading any of them before onCreateView or after
 * onDestroyView throws, even though the id exists.
 */
val Fragment.mRecyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Fragment.view_init_loading: View get() = view!!.findViewById<View>(R.id.view_init_loading)!!
val Fragment.btnSearch: View get() = view!!.findViewById<View>(R.id.btnSearch)!!
val Fragment.ll_my_task: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.ll_my_task)!!
/**
 * The view is fetched as a plain View and then cast with as, which throws if that view does not
 * implement RefreshLayout.
 */
val Fragment.refresh: RefreshLayout get() = view!!.findViewById<View>(R.id.refresh) as RefreshLayout
