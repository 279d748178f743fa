package com.zaltavia.module_lorrorix.fragment

import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.info.reader.ChannelInfoReader
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.ZbMainNewList1Adapter
import com.zaltavia.module_lorrorix.decoration.LorrorixMarketItemDecoration
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.Utils
import kotlinx.android.synthetic.main.fragment_maindr_new.*

class ZbMainNewFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    // Index of the selected tab: 0 for llFirst, 1 for llSecond, 2 for llTab3. The tab click
    // listeners compare against it so that a tap on the tab already shown does nothing.
    var selectedTab = 0
    // Starts with an empty list, and the same instance is reused for the fragment's whole life.
    var adapter = ZbMainNewList1Adapter(arrayListOf())

    override fun initData() {
        // Item spacing is 8dp converted to pixels, for example 24px on a density-3.0 screen.
        mRecyclerView.addItemDecoration(LorrorixMarketItemDecoration(DensityUtils.dp2px(8F)))
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
        // With no items, the adapter shows no empty-state view of its own.
        adapter.setUseEmpty(false)
        // Load-more does not fire while the items don't fill the screen, so a short first page
        // does not at once request another.
        adapter.loadMoreModule.setEnableLoadMoreIfNotFullPage(false)
        adapter.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        // These are inflated against mRecyclerView so their root layout params resolve, but
        // attachToRoot is false, so none of them is in the hierarchy yet.
        headView = layoutInflater.inflate(R.layout.head_zb_main_new, mRecyclerView as ViewGroup, false)
        cardView = layoutInflater.inflate(R.layout.view_mdr_fudai, mRecyclerView as ViewGroup, false)
        bannerView = layoutInflater.inflate(R.layout.view_mdr_dayreward, mRecyclerView as ViewGroup, false)
        flttzView = layoutInflater.inflate(R.layout.view_mdr_flttz, mRecyclerView as ViewGroup, false)
        rewardView = layoutInflater.inflate(R.layout.view_mdr_tgjj, mRecyclerView as ViewGroup, false)
        rwcbView = layoutInflater.inflate(R.layout.view_mdr_rwcb, mRecyclerView as ViewGroup, false)
        shareView = layoutInflater.inflate(R.layout.view_mdr_yqhy, mRecyclerView as ViewGroup, false)
        inviteView = layoutInflater.inflate(R.layout.view_mdr_zqjc, mRecyclerView as ViewGroup, false)

        llOther = headView.findViewById(R.id.ll_other)
        mdrScroll = headView.findViewById(R.id.mdr_scroll)
        headerLayout = headView.findViewById(R.id.ll_mdr)
        titleText = headView.findViewById(R.id.tv_tab_recommend)
        moneyText = headView.findViewById(R.id.tv_tab_easy)
        rateText = headView.findViewById(R.id.tv_tab_fast)
        emptyView = headView.findViewById(R.id.tab_line1)
        loadingView = headView.findViewById(R.id.tab_line2)
        errorView = headView.findViewById(R.id.tab_line3)
        tvSearch = headView.findViewById(R.id.tv_search)
        flLeague = headView.findViewById(R.id.fl_league)
        tvLeague = headView.findViewById(R.id.tv_league)
        balanceText = headView.findViewById(R.id.tv_lucky_bag)
        tvMrhb = headView.findViewById(R.id.tv_mrhb)
        tvBadge = headView.findViewById(R.id.tv_rank)
        tvCount = headView.findViewById(R.id.tv_fast_award)
        tvInvitation = headView.findViewById(R.id.tv_invitation)
        adFrame = headView.findViewById(R.id.fl_search_tip)
        flLeagueTip = headView.findViewById(R.id.fl_league_tip)
        llFirst = headView.findViewById(R.id.ll_tab1)
        llSecond = headView.findViewById(R.id.ll_tab2)
        llTab3 = headView.findViewById(R.id.ll_tab3)
        tvHint = headView.findViewById(R.id.tv_more_task)
        bottomFrame = headView.findViewById(R.id.fl_empty)
        tvFooter = headView.findViewById(R.id.tv_reload)
        // Fields outlive the view, so this resets a stale index and matches the tab-0 styling
        // applied below.
        selectedTab = 0
        initSvga()
        // Starting state is tab 0 selected: its label bold at 16sp with its indicator visible, and
        // the other two at 14sp with indicators invisible.
        titleText.setTextBold(true)
        titleText.textSize = 16f
        emptyView.visibility = View.VISIBLE
        moneyText.setTextBold(false)
        moneyText.textSize = 14f
        loadingView.visibility = View.INVISIBLE
        rateText.setTextBold(false)
        rateText.textSize = 14f
        errorView.visibility = View.INVISIBLE
        view_init_loading.visibility = View.VISIBLE
        // Delegates to tvSearch so both search entries share one handler.
        btnSearch.setOnClickListener(SearchButtonClickListener(this))
        tvSearch.setOnClickListener(SearchTextClickListener())
        tvLeague.setOnClickListener(LeagueClickListener())
        balanceText.setOnClickListener(LuckyBagClickListener())
        tvMrhb.setOnClickListener(MrhbClickListener())
        tvBadge.setOnClickListener(RankClickListener())
        tvCount.setOnClickListener(FastAwardClickListener())
        tvInvitation.setOnClickListener(InvitationClickListener())
        llFirst.setOnClickListener(Tab1ClickListener(this))
        llSecond.setOnClickListener(Tab2ClickListener(this))
        llTab3.setOnClickListener(Tab3ClickListener(this))
        tvHint.setOnClickListener(MoreTaskClickListener())
        ll_my_task.setOnClickListener(MyTaskClickListener())
        tvFooter.setOnClickListener(ReloadClickListener(this))
        refresh.setOnRefreshListener(RefreshListener(this))
        // Only pull-to-refresh stays on the refresh layout; paging comes from the adapter's
        // load-more module, so there is one trigger for the next page.
        refresh.setEnableLoadMore(false)
        headView.addOnAttachStateChangeListener(AttachStateListener(this))
        // The league entry is hidden for the "cplxian" channel build
        if (ChannelInfoReader.getValue(Utils.getAppContext(), "production") == "cplxian") {
            flLeague.visibility = View.GONE
        } else {
            flLeague.visibility = View.VISIBLE
        }
        // The first requests start only after every listener is attached; RefreshListener repeats
        // the same three calls.
        reloadData()
        requestLuckBagHomeData()
        requestHomeData()

        cardView.setOnClickListener(
            FudaiClickListener(

            )
        )
        bannerView.setOnClickListener(
            DayRewardClickListener(
            )
        )
        flttzView.setOnClickListener(
            FlttzClickListener(
            )
        )
        rewardView.setOnClickListener(
            TgjjClickListener(
            )
        )
        rwcbView.setOnClickListener(
            RwcbClickListener(
            )
        )
        shareView.setOnClickListener(
            YqhyClickListener(
            )
        )
        inviteView.setOnClickListener(
            ZqjcClickListener(
            )
        )
        // For that one application id, the mdrScroll strip is shown instead of llOther; exactly
        // one of the two is visible.
        if (requireActivity().packageName == "com.mangotalent.ympc") {
            mdrScroll.visibility = View.VISIBLE
            llOther.visibility = View.GONE
        } else {
            mdrScroll.visibility = View.GONE
            llOther.visibility = View.VISIBLE
        }
    }

    // Assigned only in initData; reading any of these earlier throws
    // UninitializedPropertyAccessException.
    lateinit var cardView: View
    lateinit var bannerView: View
    lateinit var flttzView: View
    lateinit var rewardView: View
    lateinit var rwcbView: View
    lateinit var shareView: View
    lateinit var inviteView: View

    lateinit var llOther: HorizontalScrollView
    lateinit var mdrScroll: HorizontalScrollView
    lateinit var headerLayout: LinearLayout
    lateinit var headView: View
    lateinit var titleText: TextView
    lateinit var moneyText: TextView
    lateinit var rateText: TextView
    lateinit var emptyView: View
    lateinit var loadingView: View
    lateinit var errorView: View
    lateinit var tvSearch: TextView
    lateinit var flLeague: FrameLayout
    lateinit var tvLeague: TextView
    lateinit var balanceText: TextView
    lateinit var tvMrhb: TextView
    lateinit var tvBadge: TextView
    lateinit var tvCount: TextView
    lateinit var tvInvitation: TextView
    lateinit var llFirst: LinearLayout
    lateinit var llSecond: LinearLayout
    lateinit var llTab3: LinearLayout
    lateinit var tvHint: TextView
    lateinit var adFrame: FrameLayout
    lateinit var flLeagueTip: FrameLayout
    lateinit var bottomFrame: FrameLayout

    lateinit var tvFooter: TextView

    // The next page goes through the same requestHomeData used by tab switches and the reload
    // button.
    inner class LoadMoreListener(private val fragment: ZbMainNewFragment) : OnLoadMoreListener {
        override fun onLoadMore() {
            fragment.requestHomeData()
        }
    }

    inner class RefreshListener(private val fragment: ZbMainNewFragment) : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            reloadData()
            requestLuckBagHomeData()
            fragment.requestHomeData()
        }
    }

    // Refetches only the home list; unlike pull-to-refresh, it skips reloadData and
    // requestLuckBagHomeData.
    inner class ReloadClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            fragment.requestHomeData()
        }
    }

    // Returns early on the active tab so a repeat tap does not refetch.
    inner class Tab1ClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            if (selectedTab == 0) {
                return
            }
            // selectedTab is updated before requestHomeData, so any read of it during the request
            // sees the new tab.
            selectedTab = 0
            fragment.titleText.setTextBold(true)
            fragment.titleText.textSize = 16f
            // emptyView holds tab_line1, the indicator shown only while tab 0 is selected.
            emptyView.visibility = View.VISIBLE
            fragment.moneyText.setTextBold(false)
            fragment.rateText.setTextBold(false)
            fragment.moneyText.textSize = 14f
            loadingView.visibility = View.INVISIBLE
            fragment.rateText.textSize = 14f
            errorView.visibility = View.INVISIBLE
            requestHomeData()
        }
    }

    inner class Tab2ClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            if (selectedTab == 1) {
                return
            }
            selectedTab = 1
            fragment.moneyText.setTextBold(true)
            fragment.moneyText.textSize = 16f
            // loadingView holds tab_line2, the indicator shown only while tab 1 is selected.
            loadingView.visibility = View.VISIBLE
            fragment.titleText.setTextBold(false)
            fragment.rateText.setTextBold(false)
            fragment.titleText.textSize = 14f
            emptyView.visibility = View.INVISIBLE
            fragment.rateText.textSize = 14f
            errorView.visibility = View.INVISIBLE
            requestHomeData()
        }
    }

    inner class Tab3ClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            if (selectedTab == 2) {
                return
            }
            selectedTab = 2
            fragment.rateText.setTextBold(true)
            fragment.rateText.textSize = 16f
            // errorView holds tab_line3, the indicator shown only while tab 2 is selected.
            errorView.visibility = View.VISIBLE
            fragment.moneyText.setTextBold(false)
            fragment.titleText.setTextBold(false)
            fragment.moneyText.textSize = 14f
            loadingView.visibility = View.INVISIBLE
            fragment.titleText.textSize = 14f
            emptyView.visibility = View.INVISIBLE
            requestHomeData()
        }
    }

    inner class SearchButtonClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            fragment.tvSearch.performClick()
        }
    }

    inner class SearchTextClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpSearch()
        }
    }

    inner class LeagueClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    inner class LuckyBagClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpLuckTask()
        }
    }

    inner class MrhbClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    inner class FudaiClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpLuckTask()
        }
    }

    inner class DayRewardClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    inner class FlttzClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpFreshList()
        }
    }

    inner class TgjjClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpActionHome()
        }
    }

    inner class RwcbClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    inner class YqhyClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpShareInvite()
        }
    }

    inner class ZqjcClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpExplosive()
        }
    }

    inner class RankClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    inner class FastAwardClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    inner class InvitationClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    inner class MoreTaskClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpHomeTask()
        }
    }

    inner class MyTaskClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpTask()
        }
    }

    inner class AttachStateListener(private val fragment: ZbMainNewFragment) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {
        }

        override fun onViewDetachedFromWindow(v: View?) {
        }
    }

}
