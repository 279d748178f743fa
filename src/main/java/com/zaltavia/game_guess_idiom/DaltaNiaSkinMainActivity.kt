/*
 * Hosts the first skin of the idiom guessing game: one DaltaNiaSkinMainFragment placed in
 * frame_content, opened by the ARouter path on the class. initView begins the transaction that
 * initData commits, so initView must run first; otherwise the non-null assertion throws. Results
 * reach the fragment only when they are RESULT_OK with request code 512.
 */
package com.zaltavia.game_guess_idiom

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.FragmentTransaction
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.game_guess_idiom.fragment.DaltaNiaSkinMainFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jaeger.library.StatusBarUtil

@Route(path = "/moduleGameDaltaNia/DaltaNiaSKinMainActivity", name = "猜成语游戏")
class DaltaNiaSkinMainActivity: BaseActivity() {

    /**
     * Null until initView; once initData commits it, it cannot be committed again, so later
     * fragment changes need a new transaction from supportFragmentManager.
     */
    var transaction: FragmentTransaction? = null
    var fragment: DaltaNiaSkinMainFragment? = null

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.guess_iduom_activity_main
    }

    override fun initData() {
        // A restored game keeps its fragment, which is not added a second time.
        fragment = supportFragmentManager.findFragmentByTag(DaltaNiaSkinMainFragment::class.java.canonicalName) as DaltaNiaSkinMainFragment?
        if (fragment != null) return
        fragment = DaltaNiaSkinMainFragment.newInstance()
        transaction!!.add(R.id.frame_content,fragment!!, DaltaNiaSkinMainFragment::class.java.canonicalName).commitAllowingStateLoss()
    }

    override fun initView() {
        StatusBarUtil.setColor(this, Color.parseColor("#FEB13B"))
        transaction = supportFragmentManager.beginTransaction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are not forwarded and stop here.
        if(resultCode == Activity.RESULT_OK && requestCode == 512){
            if(fragment != null){
                fragment!!.onActivityResult(requestCode,resultCode,data)
            }
        }

    }
}
