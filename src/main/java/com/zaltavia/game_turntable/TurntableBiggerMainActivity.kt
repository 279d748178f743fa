/*
 * Hosts a single TurntableBiggerFragment in frame_content: initView opens a fragment transaction
 * and initData fills and commits it, so initData relies on initView having run first.
 */
package com.zaltavia.game_turntable

import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.game_turntable.fragment.TurntableBiggerFragment

@Route(path = "/moduleGameTurntable/TurntableBiggerMainActivity", name = "大转盘游戏")
class TurntableBiggerMainActivity : BaseActivity() {

    var transaction: FragmentTransaction? = null

    override fun getLayoutId(): Int {
        return R.layout.turntable_activity_main
    }

    override fun initView() {
        transaction = supportFragmentManager.beginTransaction()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun initData() {
        // The tag is the fragment's canonical class name, and a second commit of this same
        // transaction would throw.
        transaction?.add(
                R.id.frame_content,
                TurntableBiggerFragment.newInstance(true, 1),
                TurntableBiggerFragment::class.java.canonicalName
        )?.commit()
    }
}
