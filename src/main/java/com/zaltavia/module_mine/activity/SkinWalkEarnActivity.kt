/*
 * Shows SkinWalkEarnFragment in the frame_content container of the activity_mine layout, with no
 * back button wiring. initView only begins the fragment transaction, and initData fills it and
 * commits. initView must run before initData for the fragment to appear.
 */
package com.zaltavia.module_mine.activity

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.fragment.SkinWalkEarnFragment

@Route(name = "皮肤走路赚",path = "/moduleMine/SkinWalkEarnActivity")
class SkinWalkEarnActivity : BaseActivity() {

    var transaction: FragmentTransaction? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun getHasTitleBar(): Boolean = false

    override fun initData() {

        // The safe calls skip the add while transaction is null.
        transaction?.add(R.id.frame_content, SkinWalkEarnFragment.newInstance(),SkinWalkEarnFragment::class.java.canonicalName)?.commit()
    }

    override fun initView() {
        transaction = supportFragmentManager.beginTransaction()
    }
}
