/*
 * Shows SkinSign1Fragment in the frame_content container of the sign layout. initView begins the
 * transaction and wires the back button, and initData adds the fragment and commits. If the
 * transaction is still null, nothing is added.
 */
package com.zaltavia.module_mine.activity

import android.view.View

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.fragment.SkinSign1Fragment

import kotlinx.android.synthetic.main.activity_sign.*

@Route(name = "皮肤签到1",path = "/moduleMine/SkinSign1Activity")
class SkinSign1Activity : BaseActivity() {

    // Holds the single-use transaction from initView until initData commits it.
    var transaction: FragmentTransaction? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_sign
    }

    override fun getHasTitleBar(): Boolean = false

    override fun initData() {

        transaction?.add(R.id.frame_content, SkinSign1Fragment.newInstance(),SkinSign1Fragment::class.java.canonicalName)?.commit()
    }

    override fun initView() {
        transaction = supportFragmentManager.beginTransaction()

        iv_back1.visibility = View.VISIBLE
        // Only iv_back1 is wired here, and tapping it closes the activity.
        iv_back1.setOnClickListener{
            finish()
        }
    }
}
