/*
 * initView builds the tab bar from the navigation config and shows the first tab; initData then
 * asks the view model for the home index. Tabs and providers are kept in parallel lists with
 * matching indexes. Created fragments are cached by that index, so each tab's fragment is made
 * once and afterwards only hidden or shown.
 */
package com.zaltavia.core.main

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.base.core.provider.FragmentProvider
import app.startup.repository.StartupRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltavia.R
import com.zaltavia.core.main.data.NavigationData
import com.zaltavia.core.main.mvvm.viewmodel.MainViewModel
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.GsonUtil

/**
 * The main screen: one tab per entry of the navigation config whose fragment provider is in the app
 * (looked up by its route path), the selected tab's fragment above the tab bar.
 */
@Route(path = "/zaltavia/MainActivity", name = "首页")
class MainActivity : BaseActivity() {

    private lateinit var viewModel: MainViewModel
    private val tabViews = ArrayList<TextView>()
    private val providers = ArrayList<FragmentProvider>()
    private val fragments = HashMap<Int, Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        // MainViewModel needs constructor arguments, so this factory builds it with a
        // StartupRepository.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MainViewModel(application, StartupRepository(application)) as T
        }).get(MainViewModel::class.java)
        val bar = findViewById<LinearLayout>(R.id.main_tabs)!!
        // The config string is parsed as a bare array of tabs; a missing config or a null parse
        // leaves no tabs.
        val tabs = ConfigManager.config_navigation?.let {
            GsonUtil.GsonToBean(it, Array<NavigationData.Tab>::class.java)
        } ?: emptyArray()
        for (tab in tabs) {
            // A tab is skipped when its path is null, when its route finds nothing, or when its
            // target is not a FragmentProvider.
            val provider = tab.path?.let { ARouter.getInstance().build(it).navigation() } as? FragmentProvider ?: continue
            // The index is taken before adding, so indexes stay dense: with tabs A (skipped), B
            // and C, B gets 0 and C gets 1.
            val index = providers.size
            val view = TextView(this)
            view.text = tab.title
            view.gravity = Gravity.CENTER
            view.setOnClickListener { select(index) }
            // Zero width with weight 1 splits the bar equally among the tabs.
            bar.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            tabViews.add(view)
            providers.add(provider)
        }
        // With no usable tab, nothing is selected and the content area stays empty.
        if (providers.isNotEmpty()) {
            select(0)
        }
    }

    override fun initData() {
        viewModel.requestIndex()
    }

    private fun select(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.values.forEach { transaction.hide(it) }
        val fragment = fragments[index]
        if (fragment == null) {
            val created = providers[index].createTabFragment()
            fragments[index] = created
            transaction.add(R.id.main_content, created)
        } else {
            transaction.show(fragment)
        }
        // Allowing state loss keeps a select made after the state is saved from throwing.
        transaction.commitAllowingStateLoss()
        tabViews.forEachIndexed { i, v ->
            v.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.start_accent else R.color.start_tab_text))
        }
    }
}
