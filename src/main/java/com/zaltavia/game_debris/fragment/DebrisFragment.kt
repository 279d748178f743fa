/*
 * Shows the debris game layout and keeps a map from view id to view, so each id is searched for
 * once per view hierarchy; onDestroyView clears the map so stale views are not handed out.
 */
package com.zaltavia.game_debris.fragment

import android.view.View
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.game_debris.R
import java.util.HashMap
import kotlin.jvm.JvmStatic

class DebrisFragment : BaseFragment() {

    override fun getLayoutId(): Int {

        return R.layout.fragment_debris
    }


    companion object{

        @JvmStatic
        fun newInstance(): DebrisFragment {

            return DebrisFragment()
        }
    }

    override fun initData() {

    }

    private var cachedViews: HashMap<Int, View?>? = null

    fun clearCachedViews() {

        cachedViews?.clear()
    }

    fun getCachedViewById(id: Int): View? {

        if (null == cachedViews) cachedViews = HashMap()
        val cachedViews: HashMap<Int, View?> = cachedViews!!
        var cachedView: View? = cachedViews[id]
        if (null == cachedView) {

            // Before the view is created or after it is destroyed, this returns null without
            // caching; a stored null counts as a miss, so that id is searched again next call.
            val view = view ?: return null
            cachedView = view.findViewById(id)
            cachedViews[id] = cachedView
        }
        return cachedView
    }

    override fun onDestroyView() {

        super.onDestroyView()
        clearCachedViews()
    }


}
