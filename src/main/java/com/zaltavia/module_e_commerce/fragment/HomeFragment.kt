/*
 * Shop home page whose data all comes from a HomeViewModel: initObservers attaches one observer
 * per LiveData and initData then fires every request, so each answer draws its own section. The
 * companion's showGoods and showRows build plain TextView rows inside a LinearLayout and are also
 * used by the goods-detail and search screens. The goods list grows page by page: a page after the
 * first is appended, while the first page and recommendData replace the rows. After a claim video
 * the coin count is refreshed by requesting the user info again.
 */
package com.zaltavia.module_e_commerce.fragment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.common.router.RouterHelper
import com.zaltavia.frame.api.bean.LoginZbData
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_e_commerce.GoodsDetailsActivity
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.SearchActivity
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.widget.SkinVideoDialog

/**
 * Shop home: the user's coins, hot words, categories (a category searches its goods), event
 * prefectures and the goods list page by page (a goods item opens its detail); the claim button
 * offers a rewarded video.
 */
class HomeFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    companion object {
        /** Rows of goods in a list, below the rows shown when [append]; a row opens the goods detail. */
        fun showGoods(container: LinearLayout, items: List<E_C_HomeData.Item>?, append: Boolean = false) {
            // A null list draws nothing, yet without append the container is still cleared.
            if (!append) container.removeAllViews()
            for (item in items.orEmpty()) {
                container.addView(TextView(container.context).apply {
                    text = "${item.title} ¥${item.actualPrice}"
                    // The row passes the item's id as RouterHelper's data, which
                    // GoodsDetailsActivity reads back as its intent extra.
                    setOnClickListener { RouterHelper.startActivity(context, GoodsDetailsActivity::class.java, item.id) }
                })
            }
        }

        /**
         * Replaces the container's rows with one TextView per label; a tap hands that label to
         * click, which is how hot words, categories and prefectures each get their own action.
         */
        fun showRows(context: Context, container: LinearLayout, labels: List<String>, click: (String) -> Unit) {
            container.removeAllViews()
            for (label in labels) {
                container.addView(TextView(context).apply {
                    text = label
                    setOnClickListener { click(label) }
                })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ec_fragment_home

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    /**
     * Looks views up in the fragment's root view, so it can only be called once that view exists.
     */
    private fun <T : View> view(id: Int): T = requireView().findViewById(id)

    override fun initObservers() {
        viewModel.userInfo.observe(this) { view<TextView>(R.id.tv_coin).text = getString(R.string.ec_coin, it.coin) }
        viewModel.hotWords.observe(this) { view<TextView>(R.id.tv_hot_words).text = it.joinToString(" ") }
        viewModel.classifyList.observe(this) { list ->
            showRows(requireContext(), view(R.id.ll_classify), list.map { it.cname }) { viewModel.searchKeyword(it) }
        }
        viewModel.prefectureList.observe(this) { list -> showRows(requireContext(), view(R.id.ll_prefecture), list.map { it.topicName }) {} }
        // pageNumber above FIRST_PAGE marks a later page, which is appended; for example, after
        // one tap on more the second page goes below the first, while the first page replaces the
        // list.
        viewModel.homeData.observe(this) { showGoods(view(R.id.ll_goods), it.list, viewModel.pageNumber > BaseRefreshViewModel.FIRST_PAGE) }
        viewModel.recommendData.observe(this) { showGoods(view(R.id.ll_goods), it.list) }
    }

    override fun initListener() {
        view<TextView>(R.id.tv_search).setOnClickListener { RouterHelper.startActivity(requireContext(), SearchActivity::class.java, null) }
        view<TextView>(R.id.tv_more).setOnClickListener {
            // loadMore is called before refreshData, and the answer is appended once pageNumber
            // has moved past FIRST_PAGE.
            viewModel.loadMore()
            viewModel.refreshData()
        }
        view<TextView>(R.id.tv_claim).setOnClickListener {
            SkinVideoDialog.show(requireContext(), true, object : SkinVideoDialog.PlayVideo {
                override fun getEcpm(ecpm: String) {
                    // Only getEcpm reacts; the new user info reaches tv_coin through the userInfo
                    // observer.
                    viewModel.requestUserInfo()
                }

                override fun close() {}
            })
        }
    }

    override fun initData() {
        viewModel.requestUserInfo()
        viewModel.requestSearchData()
        viewModel.requestClassify()
        viewModel.requestPrefecture()
        viewModel.refreshData()
        LoginZbData.withUser(viewModel::loginZb)
    }
}
