/*
 * Shows the user's coin and balance totals and a paged list of one of two record kinds. Two view
 * models come from the same provider: IncomeDetailViewModel supplies the totals and
 * RecordListViewModel the pages. A tab sets the kind and refreshes. The more button asks for
 * another page. The observer appends each page to shown and redraws the whole list.
 */
package com.zaltavia.module_mine.activity

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.data.IncomeRecordListData
import com.zaltavia.module_mine.mvvm.factory.MineModelFactory
import com.zaltavia.module_mine.mvvm.viewmodel.IncomeDetailViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.RecordListViewModel

/** Income detail: the user's coins and balance over the coin records or the balance records, page by page. */
class IncomeDetailActivity : BaseActivity() {

    private lateinit var viewModel: IncomeDetailViewModel
    private lateinit var records: RecordListViewModel
    /**
     * Records shown so far, across pages; cleared only when a first page arrives.
     */
    private val shown = ArrayList<IncomeRecordListData.Record>()

    override fun getLayoutId(): Int = R.layout.activity_income_detail

    override fun getToolbarTitle(): String = getString(R.string.mine_income)

    override fun initView() {
        // A single provider scopes both view models to this activity, so they survive rotation.
        val provider = ViewModelProvider(this, MineModelFactory.getInstance(application)!!)
        viewModel = provider.get(IncomeDetailViewModel::class.java)
        records = provider.get(RecordListViewModel::class.java)
        viewModel.userInfoEvent.observe(this) {
            findViewById<TextView>(R.id.tv_income_user)!!.text = getString(R.string.mine_coin_money, it.coin, it.money)
        }
        records.recordListEvent.observe(this) { list ->
            if (records.pageNumber == BaseRefreshViewModel.FIRST_PAGE) {
                shown.clear()
            }
            shown.addAll(list)
            // The whole text is rebuilt from shown each time, one formatted line per record.
            findViewById<TextView>(R.id.tv_records)!!.text =
                shown.joinToString("\n") { getString(R.string.mine_income_record, it.time, it.title, it.num) }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_coin_tab)!!.setOnClickListener { showRecords(false) }
        findViewById<TextView>(R.id.tv_balance_tab)!!.setOnClickListener { showRecords(true) }
        findViewById<TextView>(R.id.tv_more)!!.setOnClickListener { records.loadMore() }
    }

    private fun showRecords(balance: Boolean) {
        // Set before refreshData, so the reload it starts sees the chosen kind.
        records.balance = balance
        records.refreshData()
    }

    override fun initData() {
        viewModel.loadUserInfo()
        // The screen opens on the coin records.
        showRecords(false)
    }
}
