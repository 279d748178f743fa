/*
 * Shows SkinRank2Fragment in the frame_content container of the rank layout, which
 * SkinRank3Activity shares. initView opens the fragment transaction and wires the back buttons,
 * then initData adds the fragment and commits. With no transaction yet, nothing is added.
 */
package com.zaltavia.module_mine.activity

import android.view.View

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.fragment.SkinRank2Fragment

import kotlinx.android.synthetic.main.activity_rank.*

@Route(name = "皮肤排行榜2",path = "/moduleMine/SkinRank2Activity")
class SkinRank2Activity : BaseActivity() {

    // Stays null until initView runs. It is committed in initData, and a transaction allows only
    // one commit.
    var transaction: FragmentTransaction? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_rank
    }

    override fun getHasTitleBar(): Boolean = false

    override fun initData() {

        transaction?.add(R.id.frame_content, SkinRank2Fragment.newInstance(), SkinRank2Fragment::class.java.canonicalName)
                ?.commit()
    }

    override fun initView() {
        transaction = supportFragmentManager.beginTransaction()

        // Shows iv_back1 and hides iv_back2, and gives both the same finish handler.
        iv_back1.visibility = View.VISIBLE
        iv_back2.visibility = View.GONE
        iv_back1.setOnClickListener{
            finish()
        }

        iv_back2.setOnClickListener{
            finish()
        }
    }
}
