/*
 * Coin exchange screen, reached by the ARouter path on the class. User info and an exchange's
 * result both carry coin and money, so either one redraws the same balance line; the history
 * redraws its own view. The exchange button parses the entered amount and asks the view model to
 * exchange it.
 */
package com.zaltavia.module_mine.activity

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_mine.R
import com.zaltavia.module_mine.mvvm.factory.MineModelFactory
import com.zaltavia.module_mine.mvvm.viewmodel.ExchangeCoinViewModel

/** Coin exchange: the user's coins and balance, exchanging coins for an amount of cash, and the history. */
@Route(path = "/moduleMine/ExchangeCoinActivity", name = "金币兑换")
class ExchangeCoinActivity : BaseActivity() {

    private lateinit var viewModel: ExchangeCoinViewModel

    override fun getLayoutId(): Int = R.layout.activity_exchange_coin

    override fun getToolbarTitle(): String = getString(R.string.mine_exchange)

    override fun initView() {
        viewModel = ViewModelProvider(this, MineModelFactory.getInstance(application)!!).get(ExchangeCoinViewModel::class.java)
        // Looked up once and captured by both balance observers.
        val coin = findViewById<TextView>(R.id.tv_coin)!!
        viewModel.userInfoEvent.observe(this) { coin.text = getString(R.string.mine_coin_money, it.coin, it.money) }
        // Uses the same format as user info, so after an exchange the line shows the answer's
        // figures without reloading user info.
        viewModel.exchangeCoinsEvent.observe(this) { coin.text = getString(R.string.mine_coin_money, it.coin, it.money) }
        // A history with a null list shows empty text.
        viewModel.coinsHistoryEvent.observe(this) { h ->
            findViewById<TextView>(R.id.tv_history)!!.text =
                h.list.orEmpty().joinToString("\n") { getString(R.string.mine_exchange_record, it.time, it.coin, it.cash) }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_exchange_coin)!!.setOnClickListener {
            // toIntOrNull drops anything that is not a whole Int. "10" calls exchangeCoins(10),
            // while "", "10.5", "abc" or an out-of-range "99999999999" do nothing.
            findViewById<EditText>(R.id.et_cash)!!.text.toString().toIntOrNull()?.let(viewModel::exchangeCoins)
        }
    }

    override fun initData() {
        // User info loads every time, regardless of the auto-refresh check that gates refreshData.
        viewModel.loadUserInfo()
        if (viewModel.enableAutoRefresh()) {
            viewModel.refreshData()
        }
    }
}
