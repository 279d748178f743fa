/*
 * Screen routed at /moduleNorriro/ClassifyActivity that hosts a ClassifyFragment in flContainer
 * under a fixed title.
 */
package com.zaltavia.module_norriro

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_norriro.fragment.ClassifyFragment

/** Hosts the recipe categories. */
@Route(path = "/moduleNorriro/ClassifyActivity")
class ClassifyActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.norriro_activity_classify

    override fun getToolbarTitle(): String = "分类"

    override fun initView() {
        // commitNow attaches the fragment before initView returns.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, ClassifyFragment()).commitNow()
    }

    override fun initData() {
    }
}
