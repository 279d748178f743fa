/*
 * Gets CollectViewModel from the mine factory and lists each collected item's title, one per line,
 * whenever busDataEvent publishes. Loading starts in initData, and only when the view model allows
 * auto refresh.
 */
package com.zaltavia.module_mine.activity

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.mvvm.factory.MineModelFactory
import com.zaltavia.module_mine.mvvm.viewmodel.CollectViewModel

/** The user's collected recipes and videos. */
class CollectActivity : BaseActivity() {

    private lateinit var viewModel: CollectViewModel

    override fun getLayoutId(): Int = R.layout.activity_collect

    override fun getToolbarTitle(): String = getString(R.string.mine_collect)

    override fun initView() {
        // The view model is scoped to this activity, so it survives rotation.
        viewModel = ViewModelProvider(this, MineModelFactory.getInstance(application)!!).get(CollectViewModel::class.java)
        // A null title shows as an empty line, so the line count still matches the list size.
        viewModel.busDataEvent.observe(this) { list ->
            findViewById<TextView>(R.id.tv_collections)!!.text = list.joinToString("\n") { it.title.orEmpty() }
        }
    }

    override fun initData() {
        // initView must run first, because viewModel is lateinit and set there.
        if (viewModel.enableAutoRefresh()) {
            viewModel.refreshData()
        }
    }
}
