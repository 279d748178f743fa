/*
 * Shows a tappable amount label pinned to the end edge and vertical centre of an activity's
 * content frame, and removes it again. Each subclass object holds its own single view.
 */
package com.zaltavia.module_lorrorix.view

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zaltavia.module_lorrorix.fragment.ARouterUtils

/** A lucky bag floating over the screen's content; a tap opens the lucky-bag tasks. */
open class LuckBagFloatWnd {
    private var view: TextView? = null

    fun show(activity: Activity, amount: String?) {
        // Removing first keeps at most one bag per object, so a repeated show replaces the label
        // rather than stacking another.
        destroy()
        // If the activity has no content frame, nothing is shown and view stays null.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val bag = TextView(activity)
        bag.text = amount ?: ""
        bag.setOnClickListener { ARouterUtils.jumpLuckTask() }
        // -2 is WRAP_CONTENT for both width and height.
        content.addView(bag, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
        view = bag
    }

    fun destroy() {
        // If the view is already detached, the parent cast yields null and only the reference is
        // cleared.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }
}
