// Views of layout fragment_operation_home_skin11 by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.fragment_operation_home_skin11

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zaltavia.module_lorrorix.R

/**
 * These getters are valid only while the fragment has a view, since view!! throws outside that
 * span. Each read repeats the lookup.
 */
val Fragment.viewpager: ViewPager get() = view!!.findViewById<ViewPager>(R.id.viewpager)!!
val Fragment.tab_1: View get() = view!!.findViewById<View>(R.id.tab_1)!!
val Fragment.tab_2: View get() = view!!.findViewById<View>(R.id.tab_2)!!
