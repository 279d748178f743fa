/*
 * Click listeners for the box home's tools: the open base starts a fixed activity class through
 * RouterHelper from the fragment's activity, and each subclass only binds one screen class.
 */
package app.module.box.config

import android.view.View
import app.common.router.RouterHelper
import com.zaltavia.module_box.AreaCodeQueryActivity
import com.zaltavia.module_box.PostCodeQueryActivity
import com.zaltavia.module_box.StandardWeightActivity
import com.zaltavia.module_box.TheTextConversionActivity
import com.zaltavia.module_box.fragment.HomeFragment

/** The box home's four tools: each opens its query screen. */
open class BoxToolClickListener(private val fragment: HomeFragment, private val screen: Class<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is detached when the click arrives; null is
        // passed as the third argument.
        RouterHelper.startActivity(fragment.requireActivity(), screen, null)
    }
}

/**
 * Adding a tool takes one more subclass like these, naming its activity class.
 */
class AreaCodeClickListener(fragment: HomeFragment) : BoxToolClickListener(fragment, AreaCodeQueryActivity::class.java)

class PostCodeClickListener(fragment: HomeFragment) : BoxToolClickListener(fragment, PostCodeQueryActivity::class.java)

class TextConversionClickListener(fragment: HomeFragment) : BoxToolClickListener(fragment, TheTextConversionActivity::class.java)

class StandardWeightClickListener(fragment: HomeFragment) : BoxToolClickListener(fragment, StandardWeightActivity::class.java)
