/*
 * Shows the meaning of up to two idioms, each in its own IdiomDetailView, using word details
 * passed by ARouter under the keys idiomDetail1 and idiomDetail2. The back icon and the continue
 * button both just close the screen.
 */
package com.zaltavia.game_guess_idiom

import android.widget.ImageView
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.game_guess_idiom.data.IdiomResult
import com.zaltavia.game_guess_idiom.view.IdiomDetailView
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.view.MyButton
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField

@Route(path = "/moduleGameDaltaNia/idiomInterpretationActivity")
class IdiomInterpretationActivity : BaseActivity() {
    @Autowired(name = "idiomDetail1")
    @JvmField
    var firstDetails: IdiomResult.WordDetails? = null
    @Autowired(name = "idiomDetail2")
    @JvmField
    var secondDetails: IdiomResult.WordDetails? = null

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_idiom_interpretation
    }

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtils.transparencyBar(this)
        // Fills the Autowired fields from the launching intent; it has to run before the let calls
        // below, or both fields are still null and neither view gets data.
        ARouter.getInstance().inject(this)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        findViewById<MyButton>(R.id.continue_btn).setOnClickListener { finish() }
        // A missing extra leaves that view without data instead of failing.
        firstDetails?.let { findViewById<IdiomDetailView>(R.id.idiom_1).setData(it) }
        secondDetails?.let { findViewById<IdiomDetailView>(R.id.idiom_2).setData(it) }
    }

}
