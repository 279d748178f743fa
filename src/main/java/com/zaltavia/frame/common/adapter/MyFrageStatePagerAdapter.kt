/*
 * Feeds a list of fragments to a ViewPager. The state adapter may destroy pages that fall out of
 * range after saving their state, and it calls getItem again to rebuild one.
 */
package com.zaltavia.frame.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Pages of a ViewPager, one per fragment in [fragments]; only the current page is resumed. */
class MyFrageStatePagerAdapter(manager: FragmentManager, private val fragments: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
