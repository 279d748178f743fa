/*
 * Drives a home screen built on one RecyclerView. A header view carries the tab row, the shortcut
 * texts, a strip of seven cards and a grid of up to six recommended tasks, and the rows below it
 * are a paged task list. initData inflates and wires all of this, then fires the first requests;
 * pull-to-refresh repeats them, tab clicks and the adapter's load-more call postTaskListRequest
 * again with the shared pageNum and selectedTab, and every visibility change requests two feeds
 * again. Each network call builds a JSON body through a Retrofit manager, signs it with MD5,
 * applies the scheduler and exception transformers, and subscribes an observer class that is
 * handed this fragment. Many view references are lateinit fields set in initData, so anything that
 * touches them depends on initData having run for the current view.
 */
package com.zaltavia.module_lorrorix.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.opensource.svgaplayer.SVGAParser
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.RetrofitManagerZb
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.dto.ZbIdReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.ZbMainNewList1Adapter
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_lorrorix.view.LuckBag5FloatWnd
import com.zaltavia.module_lorrorix.view.LuckBag6FloatWnd
import com.zaltavia.utils.coder.MD5Coder
import app.lorrorix.api.TaskApi
import app.lorrorix.home.ui.CashIndexObserver
import app.lorrorix.home.ui.InterstitialListener
import app.lorrorix.home.ui.LuckBagHomeObserver
import app.lorrorix.home.ui.SkinHomeObserver
import app.lorrorix.home.ui.SvgaCallbackAdapter
import app.lorrorix.home.ui.SvgaClickListener
import app.lorrorix.home.ui.SvgaLoadCallback
import app.lorrorix.home.ui.TaskListObserver
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_zb_main_new.*
import okhttp3.MediaType
import okhttp3.RequestBody
import android.view.View.OnClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.info.reader.ChannelInfoReader
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zaltavia.module_lorrorix.decoration.LorrorixMarketItemDecoration
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.Utils
import kotlinx.android.synthetic.main.fragment_maindr_new.*
import android.annotation.SuppressLint
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.lorrorix.home.ui.DoubleCardClickListener
import app.lorrorix.home.ui.DoubleCardTaskOneClick
import app.lorrorix.home.ui.DoubleCardTaskTwoClick
import app.lorrorix.home.ui.NativeAdListener
import app.lorrorix.home.ui.RecommendClick1
import app.lorrorix.home.ui.RecommendClick10
import app.lorrorix.home.ui.RecommendClick11
import app.lorrorix.home.ui.RecommendClick12
import app.lorrorix.home.ui.RecommendClick13
import app.lorrorix.home.ui.RecommendClick14
import app.lorrorix.home.ui.RecommendClick16
import app.lorrorix.home.ui.RecommendClick17
import app.lorrorix.home.ui.RecommendClick18
import app.lorrorix.home.ui.RecommendClick19
import app.lorrorix.home.ui.RecommendClick2
import app.lorrorix.home.ui.RecommendClick21
import app.lorrorix.home.ui.RecommendClick22
import app.lorrorix.home.ui.RecommendClick5
import app.lorrorix.home.ui.RecommendClick6
import app.lorrorix.home.ui.RecommendClick7
import app.lorrorix.home.ui.RecommendClick8
import app.lorrorix.home.ui.RecommendClick9
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.utils.picture.GlideEngine
import java.math.BigDecimal
import java.util.HashMap
import com.zaltavia.frame.api.dto.ZbNewTaskListReq
import lorrorix.shared.net.observer.TaskListObserver as UpTaskListObserver

/**
 * Home fragment that fills a header of up to six recommended task cards, reloads its data whenever
 * its visibility changes, and keeps a per-id cache of looked-up views that is emptied when its
 * view is destroyed.
 */
class ZbMainNewFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    /**
     * The fragment's own layout. The header, the seven cards and the recommend grid come from
     * separate layouts that initData inflates itself.
     */
    override fun getLayoutId(): Int = R.layout.fragment_zb_main_new
    /**
     * The class token picks HomeViewModel as the type of the viewModel property that initObservers
     * and reloadData use.
     */
    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java
    /**
     * The factory is built from the activity's application, so requireActivity throws
     * IllegalStateException if the fragment is not attached when this runs. The !! throws
     * NullPointerException if getInstance returns null.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    /**
     * Assigned in initSvga and null until then. A recreated view replaces it with a new parser.
     */
    private var svgaParser: SVGAParser? = null
    /**
     * Inflated in initData against mRecyclerView and handed to the adapter as its header.
     * showRecommend looks up every slot view inside this view, so a result that arrived before
     * initData had run would throw UninitializedPropertyAccessException.
     */
    lateinit var view_head: View

    // Index of the selected tab: 0 for llTab1, 1 for llTab2, 2 for llTab3. The tab click
    // listeners compare against it so that a tap on the tab already shown does nothing.
    var selectedTab = 0
    // Starts with an empty list, and the same instance is reused for the fragment's whole life.
    var adapter = ZbMainNewList1Adapter(arrayListOf())
    /**
     * The 1-based page number sent as current_page, shared by all three tabs. reloadTaskList sets
     * it back to 1 and LoadMoreListener adds one before each further request, so after a reload
     * and two load-more events the request carries page 3.
     */
    var pageNum = 1

    /**
     * Members here belong to the class, not to an instance, so they outlive fragment recreation
     * and are shared by every instance alive at the same time.
     */
    companion object {
        /**
         * Lives in the companion object, so every instance shares it. It must be set before
         * showRecommend runs. Each price line dereferences it with !!, so a null here, or a null
         * has_double_card_wait_bind, throws NullPointerException.
         */
        var cashIndexData: YwCashIndexData? = null


        @JvmStatic
        fun newInstance(): ZbMainNewFragment {
            // Returns a bare instance with no arguments bundle attached.
            return ZbMainNewFragment()
        }

        /** The search keyword of the home's task search; the home has no search box of its own (its search entry opens the search screen), so none. */
        @JvmStatic
        fun searchKeyword(): String = ""
    }

    /**
     * Created lazily by findCachedView and emptied in onDestroyView. HashMap accepts null values,
     * so an id whose lookup found nothing is stored as null.
     */
    var cacheMap: HashMap<Int, View?>? = null


    @JvmField
    var interstitialAD: UnifiedInterstitialAD? = null

    /**
     * Passing the fragment, not its view lifecycle owner, ties the observer's removal to the
     * fragment's own DESTROYED state rather than to the destruction of its view.
     */
    override fun initObservers() {
        viewModel.cashIndex.observe(this, CashIndexObserver(this))
    }

    private fun reloadData() {
        // Only starts the load and returns nothing. The data reaches the screen only through the
        // CashIndexObserver registered in initObservers. Runs from initData and on
        // pull-to-refresh.
        viewModel.loadCashIndex()
    }

    /**
     * Each call builds a new interstitial object and overwrites interstitialAD, dropping the
     * reference to any earlier one. The InterstitialListener is handed this fragment for its
     * callbacks.
     */
    private fun loadInterstitialAd() {
        interstitialAD = UnifiedInterstitialAD(
            requireActivity(),
            "YOUR_INTERSTITIAL_POS_ID",
            InterstitialListener(this)
        )
        // The builder produces the options in one chain, carrying custom data and a user id for
        // server-side verification of this ad.
        val options: ServerSideVerificationOptions =
            ServerSideVerificationOptions.Builder().setCustomData("YOUR_CUSTOM_DATA")
                .setUserId("123456")
                .build()
        // The options are set before loadFullScreenAD, so they are in place when the load starts.
        interstitialAD?.setServerSideVerificationOptions(options)
        interstitialAD?.loadFullScreenAD()
    }

    /**
     * Requests getLuckBagHomeData with only the common parameters. It runs from initData, from
     * pull-to-refresh and on every onVisibilityChanged, and each call subscribes a new
     * LuckBagHomeObserver carrying this fragment.
     */
    private fun requestLuckBagHomeData() {
        // getParams(null) produces the common parameters as a JSON string with no request-specific
        // object. The same string feeds both the body and the signature, so both always describe
        // exactly the same text.
        val jsonStr = RetrofitManager.getInstance().getParams(null)
        // The body is the JSON string as it is, sent with the media type the manager declares for
        // JSON.
        val requestBody: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), jsonStr)
        // Request signature: MD5 of the body content followed by its length
        val sb = jsonStr + jsonStr.length
        // A new CommonService proxy is created from the shared Retrofit instance on every call.
        // With Retrofit's RxJava adapter nothing is sent until subscribe, so both compose steps
        // are in place before the request starts.
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java).getLuckBagHomeData(MD5Coder.encode(sb), requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(LuckBagHomeObserver(this))
    }

    /**
     * Creates a parser, starts an asset decode, and attaches the click handler and the playback
     * callback to svg. It runs from initData because svg is one of the synthetic view references
     * of the fragment's layout.
     */
    private fun initSvga() {
        svgaParser = SVGAParser(requireContext())
        // setClearsAfterStop(false) keeps the last drawn frame on screen when playback stops
        // instead of blanking it.
        svg.setClearsAfterStop(false)
        // decodeFromAssets reports its result asynchronously to SvgaLoadCallback, which gets this
        // fragment, so nothing is decoded yet when initSvga returns.
        svgaParser?.decodeFromAssets("ttz.svga", SvgaLoadCallback(this))
        // SvgaClickListener is handed this fragment. SvgaCallbackAdapter, on the next line, is
        // built without one.
        svg.setOnClickListener(SvgaClickListener(this))
        svg.setCallback(SvgaCallbackAdapter())
    }

    /**
     * Public so RefreshListener can call it through its fragment reference. Sends a ZbIdReq built
     * from the id "87" to getSkinHome through RetrofitManager, and SkinHomeObserver receives the
     * response with this fragment.
     */
    fun requestHomeData() {
        val jsonStr = RetrofitManager.getInstance().getParams(ZbIdReq("87"))
        val requestBody: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), jsonStr)
        // Worked example of the signature input: for a body text of 20 characters, MD5 runs over
        // that text with "20" appended.
        val sb = jsonStr + jsonStr.length
        // Here the service interface is TaskApi, not CommonService, but the Retrofit instance is
        // still RetrofitManager's.
        RetrofitManager.getInstance().getmRetrofit().create(TaskApi::class.java).getSkinHome(MD5Coder.encode(sb), requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(SkinHomeObserver(this))
    }

    /**
     * Fetches getWaitDoList through RetrofitManagerZb, whose getParamsZb and JSON media type are
     * used in place of RetrofitManager's. It is called only from onVisibilityChanged. Its result
     * goes to the TaskListObserver from app.lorrorix.home.ui, not to the aliased
     * UpTaskListObserver that serves the paged list.
     */
    fun requestZbData() {
        val jsonStr = RetrofitManagerZb.getInstance().getParamsZb(null)
        val requestBody: RequestBody = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), jsonStr)
        val sb = jsonStr + jsonStr.length
        RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java).getWaitDoList(MD5Coder.encode(sb), requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(TaskListObserver(this))
    }

    /**
     * After the base class's own handling, both float windows are destroyed through static calls
     * on their classes, so this fragment keeps no reference to them.
     */
    override fun onDestroyView2() {
        super.onDestroyView2()
        LuckBag5FloatWnd.destroy()
        LuckBag6FloatWnd.destroy()
    }

    /**
     * Shared by reloadTaskList and LoadMoreListener. Both pass selectedTab as taskType, so the tab
     * index is sent unchanged: tapping the third tab sends task_type 2 with current_page 1.
     * showLoading is passed on to the observer, true from a reload and false from load-more.
     */
    private fun postTaskListRequest(showLoading: Boolean, taskType: Int) {
        // pageNum is read at call time, so a caller must update it first, as both callers do.
        val toJson = RetrofitManagerZb.getInstance().getParamsZb(
            ZbNewTaskListReq(
                current_page = pageNum,
                task_type = taskType
            ))
        val requestBody = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), toJson)
        // request signature: MD5 of the body followed by its length
        val sign = MD5Coder.encode(toJson + toJson.length)

        // A new TaskApi proxy on each call, from RetrofitManagerZb's Retrofit, not
        // RetrofitManager's.
        val api = RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java)
        // UpTaskListObserver is the import alias for
        // lorrorix.shared.net.observer.TaskListObserver. It receives this fragment and the
        // showLoading flag.
        api.getZbTaskUpList(sign, requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(UpTaskListObserver(this, showLoading))
    }

    /**
     * Uses synthetic references such as mRecyclerView, refresh, btnSearch, ll_my_task and
     * view_init_loading, so the fragment's view must exist. Steps run in this order: list setup,
     * inflation, header lookups, tab styling, click and refresh listeners, the channel check, the
     * first requests, then card listeners and the package check.
     */
    override fun initData() {
        // Item spacing is 8dp converted to pixels, for example 24px on a density-3.0 screen.
        mRecyclerView.addItemDecoration(LorrorixMarketItemDecoration(DensityUtils.dp2px(8F)))
        // A LinearLayoutManager built with no orientation argument lays rows out vertically.
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter field is created with the fragment, not with its view, so a recreated view
        // attaches the same adapter together with the items it already holds.
        mRecyclerView.adapter = adapter
        // With no items, the adapter shows no empty-state view of its own.
        adapter.isUseEmpty = false
        // Load-more does not fire while the items don't fill the screen, so a short first page
        // does not at once request another.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // LoadMoreListener is handed this fragment and drives paging through pageNum and
        // postTaskListRequest.
        adapter.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        // These are inflated against mRecyclerView so their root layout params resolve; the
        // header goes on top of the list and the cards into its ll_mdr strip below.
        view_head = layoutInflater.inflate(R.layout.head_zb_main_new, mRecyclerView, false)
        // The seven card views are each inflated from their own layout and created fresh on every
        // initData call. They have no parent yet, which the later addView into llMdr requires.
        fudaiView = layoutInflater.inflate(R.layout.view_mdr_fudai, mRecyclerView, false)
        dayRewardView = layoutInflater.inflate(R.layout.view_mdr_dayreward, mRecyclerView, false)
        flttzView = layoutInflater.inflate(R.layout.view_mdr_flttz, mRecyclerView, false)
        tgjjView = layoutInflater.inflate(R.layout.view_mdr_tgjj, mRecyclerView, false)
        rwcbView = layoutInflater.inflate(R.layout.view_mdr_rwcb, mRecyclerView, false)
        yqhyView = layoutInflater.inflate(R.layout.view_mdr_yqhy, mRecyclerView, false)
        zqjcView = layoutInflater.inflate(R.layout.view_mdr_zqjc, mRecyclerView, false)

        // These lookups go through view_head, not the fragment's view, because the header is an
        // inflated tree of its own that the adapter owns.
        llOther = view_head.findViewById(R.id.ll_other)
        mdrScroll = view_head.findViewById(R.id.mdr_scroll)
        llMdr = view_head.findViewById(R.id.ll_mdr)
        tvTabRecommend = view_head.findViewById(R.id.tv_tab_recommend)
        tvTabEasy = view_head.findViewById(R.id.tv_tab_easy)
        tvTabFast = view_head.findViewById(R.id.tv_tab_fast)
        tabLine1 = view_head.findViewById(R.id.tab_line1)
        tabLine2 = view_head.findViewById(R.id.tab_line2)
        tabLine3 = view_head.findViewById(R.id.tab_line3)
        tvSearch = view_head.findViewById(R.id.tv_search)
        flLeague = view_head.findViewById(R.id.fl_league)
        tvLeague = view_head.findViewById(R.id.tv_league)
        tvLuckyBag = view_head.findViewById(R.id.tv_lucky_bag)
        tvMrhb = view_head.findViewById(R.id.tv_mrhb)
        tvRank = view_head.findViewById(R.id.tv_rank)
        tvFastAward = view_head.findViewById(R.id.tv_fast_award)
        tvInvitation = view_head.findViewById(R.id.tv_invitation)
        flSearchTip = view_head.findViewById(R.id.fl_search_tip)
        flLeagueTip = view_head.findViewById(R.id.fl_league_tip)
        llTab1 = view_head.findViewById(R.id.ll_tab1)
        llTab2 = view_head.findViewById(R.id.ll_tab2)
        llTab3 = view_head.findViewById(R.id.ll_tab3)
        tvMoreTask = view_head.findViewById(R.id.tv_more_task)
        flEmpty = view_head.findViewById(R.id.fl_empty)
        tvReload = view_head.findViewById(R.id.tv_reload)
        // From here view_head is the first row of the list, so tvReload and flEmpty, found just
        // above, scroll with it.
        adapter.setHeaderView(view_head)
        // Cards are added in list order, so fudaiView comes first in llMdr and zqjcView last.
        // addView throws IllegalStateException for a view that already has a parent, and these
        // fresh views have none.
        for (card in listOf(fudaiView, dayRewardView, flttzView, tgjjView, rwcbView, yqhyView, zqjcView)) llMdr.addView(card)
        // Fields outlive the view, so this resets a stale index and matches the tab-0 styling
        // applied below.
        selectedTab = 0
        // Started before the first requests. The decode it begins completes later, through
        // SvgaLoadCallback.
        initSvga()
        // Starting state is tab 0 selected: its label bold at 16sp with its indicator visible, and
        // the other two at 14sp with indicators invisible.
        tvTabRecommend.setTextBold(true)
        tvTabRecommend.textSize = 16f
        tabLine1.visibility = View.VISIBLE
        tvTabEasy.setTextBold(false)
        tvTabEasy.textSize = 14f
        tabLine2.visibility = View.INVISIBLE
        tvTabFast.setTextBold(false)
        tvTabFast.textSize = 14f
        tabLine3.visibility = View.INVISIBLE
        // view_init_loading is made visible before any request goes out.
        view_init_loading.visibility = View.VISIBLE
        // Delegates to tvSearch so both search entries share one handler.
        btnSearch.setOnClickListener(SearchButtonClickListener(this))
        // tvSearch's listener calls jumpSearch, and btnSearch reaches the same listener through
        // performClick.
        tvSearch.setOnClickListener(SearchTextClickListener())
        // LeagueClickListener, MrhbClickListener, RankClickListener, FastAwardClickListener and
        // InvitationClickListener all call jumpCnTask, so these five entries open the same target.
        tvLeague.setOnClickListener(LeagueClickListener())
        // tvLuckyBag calls jumpLuckTask, the same call fudaiView's card listener makes.
        tvLuckyBag.setOnClickListener(LuckyBagClickListener())
        tvMrhb.setOnClickListener(MrhbClickListener())
        tvRank.setOnClickListener(RankClickListener())
        tvFastAward.setOnClickListener(FastAwardClickListener())
        tvInvitation.setOnClickListener(InvitationClickListener())
        // Each tab listener is handed this fragment. All three change selectedTab, restyle the
        // three labels and lines, and reload page 1 of the new tab.
        llTab1.setOnClickListener(Tab1ClickListener(this))
        llTab2.setOnClickListener(Tab2ClickListener(this))
        llTab3.setOnClickListener(Tab3ClickListener(this))
        // tvMoreTask calls jumpHomeTask, a different call from the jumpTask used by ll_my_task
        // below.
        tvMoreTask.setOnClickListener(MoreTaskClickListener())
        // ll_my_task is a synthetic reference from the fragment's layout, not a view inside
        // view_head.
        ll_my_task.setOnClickListener(MyTaskClickListener())
        tvReload.setOnClickListener(ReloadClickListener(this))
        // RefreshListener is handed this fragment and repeats the four loads that close this block
        // on each pull.
        refresh.setOnRefreshListener(RefreshListener(this))
        // Only pull-to-refresh stays on the refresh layout; paging comes from the adapter's
        // load-more module, so there is one trigger for the next page.
        refresh.setEnableLoadMore(false)
        // The listener is attached to view_head, so it is told when the header row enters or
        // leaves the window, for example when the list scrolls it away or is torn down.
        view_head.addOnAttachStateChangeListener(AttachStateListener(this))
        // The league entry is hidden for the "cplxian" channel build
        if (ChannelInfoReader.getValue(Utils.getAppContext(), "production") == "cplxian") {
            // GONE takes the league frame out of layout entirely, so it leaves no empty space in
            // the header.
            flLeague.visibility = View.GONE
        } else {
            flLeague.visibility = View.VISIBLE
        }
        // The first requests start only after every listener is attached; RefreshListener repeats
        // the same calls.
        reloadData()
        requestLuckBagHomeData()
        requestHomeData()
        // selectedTab was set back to 0 above, so the first list request is for tab 0, page 1,
        // with showLoading true.
        reloadTaskList()

        // FudaiClickListener calls jumpLuckTask, the same target as tvLuckyBag's listener.
        fudaiView.setOnClickListener(
            FudaiClickListener(

            )
        )
        // DayRewardClickListener, like RwcbClickListener, calls jumpCnTask.
        dayRewardView.setOnClickListener(
            DayRewardClickListener(
            )
        )
        // FlttzClickListener is the only listener in this class that calls jumpFreshList.
        flttzView.setOnClickListener(
            FlttzClickListener(
            )
        )
        // TgjjClickListener calls jumpActionHome.
        tgjjView.setOnClickListener(
            TgjjClickListener(
            )
        )
        rwcbView.setOnClickListener(
            RwcbClickListener(
            )
        )
        // YqhyClickListener calls jumpShareInvite, while tvInvitation's listener calls jumpCnTask.
        yqhyView.setOnClickListener(
            YqhyClickListener(
            )
        )
        // ZqjcClickListener calls jumpExplosive.
        zqjcView.setOnClickListener(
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
    lateinit var fudaiView: View
    /**
     * Each initData call replaces these with newly inflated views, so a reference taken earlier
     * points at a card that is no longer in the header.
     */
    lateinit var dayRewardView: View
    lateinit var flttzView: View
    lateinit var tgjjView: View
    lateinit var rwcbView: View
    lateinit var yqhyView: View
    lateinit var zqjcView: View

    /**
     * Header references, found by id inside view_head on each initData call.
     */
    lateinit var llOther: HorizontalScrollView
    lateinit var mdrScroll: HorizontalScrollView
    /**
     * The parent the seven card views are added to in initData.
     */
    lateinit var llMdr: LinearLayout
    /**
     * tvTabRecommend, tvTabEasy and tvTabFast are the labels of tabs 0, 1 and 2, paired with
     * tabLine1, tabLine2 and tabLine3.
     */
    lateinit var tvTabRecommend: TextView
    lateinit var tvTabEasy: TextView
    lateinit var tvTabFast: TextView
    lateinit var tabLine1: View
    lateinit var tabLine2: View
    lateinit var tabLine3: View
    /**
     * Its listener is also reached from btnSearch through performClick.
     */
    lateinit var tvSearch: TextView
    /**
     * The channel check in initData sets this frame's visibility. tvLeague is the text whose click
     * calls jumpCnTask.
     */
    lateinit var flLeague: FrameLayout
    lateinit var tvLeague: TextView
    lateinit var tvLuckyBag: TextView
    lateinit var tvMrhb: TextView
    lateinit var tvRank: TextView
    lateinit var tvFastAward: TextView
    lateinit var tvInvitation: TextView
    /**
     * llTab1 to llTab3 take the tab clicks. The labels and lines only show which tab is selected.
     */
    lateinit var llTab1: LinearLayout
    lateinit var llTab2: LinearLayout
    lateinit var llTab3: LinearLayout
    lateinit var tvMoreTask: TextView
    /**
     * flSearchTip, flLeagueTip and flEmpty are found in initData and exposed as public fields.
     */
    lateinit var flSearchTip: FrameLayout
    lateinit var flLeagueTip: FrameLayout
    lateinit var flEmpty: FrameLayout

    /**
     * Found inside view_head, like flEmpty. Its listener is ReloadClickListener.
     */
    lateinit var tvReload: TextView

    // The next page of the selected tab's task list.
    inner class LoadMoreListener(private val fragment: ZbMainNewFragment) : OnLoadMoreListener {
        /**
         * Called by the adapter's load-more module. It works through the fragment reference it was
         * built with, which initData sets to this same fragment.
         */
        override fun onLoadMore() {
            // Incremented before the request, so the request asks for the page after the last one
            // loaded. showLoading is false here, where reloadTaskList passes true.
            fragment.pageNum++
            fragment.postTaskListRequest(false, fragment.selectedTab)
        }
    }

    // The selected tab's task list from its first page.
    fun reloadTaskList() {
        // Set to 1 before the request, so any reload starts over however far load-more had gone;
        // pageNum 4, for example, becomes 1.
        pageNum = 1
        // The current selectedTab becomes task_type, so the request always matches the tab on
        // screen.
        postTaskListRequest(true, selectedTab)
    }

    /**
     * An inner class, so the bare reloadData and requestLuckBagHomeData calls reach the enclosing
     * fragment. That is the same object initData passes in as fragment.
     */
    inner class RefreshListener(private val fragment: ZbMainNewFragment) : OnRefreshListener {
        /**
         * Runs the same four loads as the end of initData, in the same order.
         */
        override fun onRefresh(refreshLayout: RefreshLayout) {
            reloadData()
            requestLuckBagHomeData()
            fragment.requestHomeData()
            fragment.reloadTaskList()
        }
    }

    // Refetches only the task list; unlike pull-to-refresh, it skips reloadData and
    // requestLuckBagHomeData.
    inner class ReloadClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            // Restarts the selected tab's list at page 1, with showLoading true.
            fragment.reloadTaskList()
        }
    }

    // Returns early on the active tab so a repeat tap does not refetch.
    inner class Tab1ClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        /**
         * The bare selectedTab and tabLine references reach the enclosing fragment, while the
         * label changes go through fragment; initData makes both the same object.
         */
        override fun onClick(v: View) {
            if (selectedTab == 0) {
                return
            }
            // selectedTab is updated before reloadTaskList, so any read of it during the request
            // sees the new tab.
            selectedTab = 0
            fragment.tvTabRecommend.setTextBold(true)
            fragment.tvTabRecommend.textSize = 16f
            // tabLine1 is the indicator shown only while tab 0 is selected.
            tabLine1.visibility = View.VISIBLE
            // The other two labels lose bold and drop to 14sp. Their lines go INVISIBLE, not GONE,
            // so the tab row keeps its layout when the indicator moves.
            fragment.tvTabEasy.setTextBold(false)
            fragment.tvTabFast.setTextBold(false)
            fragment.tvTabEasy.textSize = 14f
            tabLine2.visibility = View.INVISIBLE
            fragment.tvTabFast.textSize = 14f
            tabLine3.visibility = View.INVISIBLE
            // Sends task_type 0 with page 1.
            reloadTaskList()
        }
    }

    /**
     * The tab 1 handler, with the same steps as Tab1ClickListener but its own label and line.
     */
    inner class Tab2ClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            if (selectedTab == 1) {
                return
            }
            selectedTab = 1
            fragment.tvTabEasy.setTextBold(true)
            fragment.tvTabEasy.textSize = 16f
            // tabLine2 is the indicator shown only while tab 1 is selected.
            tabLine2.visibility = View.VISIBLE
            // tvTabRecommend and tvTabFast return to the unselected style: not bold, 14sp, line
            // INVISIBLE.
            fragment.tvTabRecommend.setTextBold(false)
            fragment.tvTabFast.setTextBold(false)
            fragment.tvTabRecommend.textSize = 14f
            tabLine1.visibility = View.INVISIBLE
            fragment.tvTabFast.textSize = 14f
            tabLine3.visibility = View.INVISIBLE
            // Sends task_type 1 with page 1.
            reloadTaskList()
        }
    }

    /**
     * The tab 2 handler, with the same steps as the other two.
     */
    inner class Tab3ClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            if (selectedTab == 2) {
                return
            }
            selectedTab = 2
            fragment.tvTabFast.setTextBold(true)
            fragment.tvTabFast.textSize = 16f
            // tabLine3 is the indicator shown only while tab 2 is selected.
            tabLine3.visibility = View.VISIBLE
            // tvTabEasy and tvTabRecommend return to the unselected style.
            fragment.tvTabEasy.setTextBold(false)
            fragment.tvTabRecommend.setTextBold(false)
            fragment.tvTabEasy.textSize = 14f
            tabLine2.visibility = View.INVISIBLE
            fragment.tvTabRecommend.textSize = 14f
            tabLine1.visibility = View.INVISIBLE
            // Sends task_type 2 with page 1.
            reloadTaskList()
        }
    }

    /**
     * Lets btnSearch and tvSearch share one handler by forwarding clicks to tvSearch.
     */
    inner class SearchButtonClickListener(private val fragment: ZbMainNewFragment) : OnClickListener {
        override fun onClick(v: View) {
            // performClick runs tvSearch's listener, plays the click sound and sends the
            // accessibility click event. Its boolean result is not used.
            fragment.tvSearch.performClick()
        }
    }

    /**
     * Declared inner, so it holds a hidden reference to the fragment even though its body uses
     * none. The same holds for every navigation listener below.
     */
    inner class SearchTextClickListener() : OnClickListener {
        override fun onClick(v: View) {
            // The target of both search entries.
            ARouterUtils.jumpSearch()
        }
    }

    /**
     * Set on tvLeague.
     */
    inner class LeagueClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    /**
     * Set on tvLuckyBag.
     */
    inner class LuckyBagClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpLuckTask()
        }
    }

    /**
     * Set on tvMrhb.
     */
    inner class MrhbClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    /**
     * Set on fudaiView.
     */
    inner class FudaiClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpLuckTask()
        }
    }

    /**
     * Set on dayRewardView.
     */
    inner class DayRewardClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    /**
     * Set on flttzView.
     */
    inner class FlttzClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpFreshList()
        }
    }

    /**
     * Set on tgjjView.
     */
    inner class TgjjClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpActionHome()
        }
    }

    /**
     * Set on rwcbView.
     */
    inner class RwcbClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    /**
     * Set on yqhyView.
     */
    inner class YqhyClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpShareInvite()
        }
    }

    /**
     * Set on zqjcView.
     */
    inner class ZqjcClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpExplosive()
        }
    }

    /**
     * Set on tvRank.
     */
    inner class RankClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    /**
     * Set on tvFastAward.
     */
    inner class FastAwardClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    /**
     * Set on tvInvitation. It calls jumpCnTask, not the jumpShareInvite that yqhyView's listener
     * uses.
     */
    inner class InvitationClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpCnTask()
        }
    }

    /**
     * Set on tvMoreTask.
     */
    inner class MoreTaskClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpHomeTask()
        }
    }

    /**
     * Set on ll_my_task.
     */
    inner class MyTaskClickListener() : OnClickListener {
        override fun onClick(v: View) {
            ARouterUtils.jumpTask()
        }
    }

    /**
     * Attached to view_head in initData and handed this fragment.
     */
    inner class AttachStateListener(private val fragment: ZbMainNewFragment) : View.OnAttachStateChangeListener {
        /**
         * The View parameters are declared nullable, which Kotlin accepts for the platform types
         * of this Java interface.
         */
        override fun onViewAttachedToWindow(v: View?) {
        }

        override fun onViewDetachedFromWindow(v: View?) {
        }
    }

    /**
     * 显示推荐任务
     */
    @SuppressLint("SetTextI18n")
    fun showRecommend(list: ArrayList<ZbTaskInfoData.Data>) {
        // Slot n shows list[n - 1]. One to three tasks use only the first row, and four to six use
        // both rows. A list longer than six matches no branch of the when below, so the frame
        // becomes visible but no slot is filled or bound. All views are looked up again on every
        // call.
        val flRecommend = view_head.findViewById<FrameLayout>(R.id.fl_recommend)
        // llLine1 and llLine2 are the grid's two rows. Every non-empty branch sets both before
        // touching the slots.
        val llLine1 = view_head.findViewById<LinearLayout>(R.id.ll_line1)
        val llLine2 = view_head.findViewById<LinearLayout>(R.id.ll_line2)

        // ll1 to ll6 are the slot containers in reading order. They are what receive the click
        // listeners.
        val ll1 = view_head.findViewById<LinearLayout>(R.id.ll1)
        val ll2 = view_head.findViewById<LinearLayout>(R.id.ll2)
        val ll3 = view_head.findViewById<LinearLayout>(R.id.ll3)
        val ll4 = view_head.findViewById<LinearLayout>(R.id.ll4)
        val ll5 = view_head.findViewById<LinearLayout>(R.id.ll5)
        val ll6 = view_head.findViewById<LinearLayout>(R.id.ll6)

        // Each slot n has an icon, a top badge and a recommend badge, with ids ending in n.
        val ivRecommend1 = view_head.findViewById<ImageView>(R.id.iv_recommend1)
        val ivRecommend1Top = view_head.findViewById<ImageView>(R.id.iv_recommend1_top)
        val ivRecommend1Recommend = view_head.findViewById<ImageView>(R.id.iv_recommend1_recommend)

        // Each slot also has four texts: title, remaining count, app name and price.
        val tvRecommendTitle1 = view_head.findViewById<TextView>(R.id.tv_recommend_title1)
        val tvRecommendResidue1 = view_head.findViewById<TextView>(R.id.tv_recommend_residue1)
        val tvAppName1 = view_head.findViewById<TextView>(R.id.tv_app_name1)
        val tvRecommendPrice1 = view_head.findViewById<TextView>(R.id.tv_recommend_price1)


        // Slot 2's views, laid out like slot 1's.
        val ivRecommend2 = view_head.findViewById<ImageView>(R.id.iv_recommend2)
        val ivRecommend2Top = view_head.findViewById<ImageView>(R.id.iv_recommend2_top)
        val ivRecommend2Recommend = view_head.findViewById<ImageView>(R.id.iv_recommend2_recommend)

        val tvRecommendTitle2 = view_head.findViewById<TextView>(R.id.tv_recommend_title2)
        val tvRecommendResidue2 = view_head.findViewById<TextView>(R.id.tv_recommend_residue2)
        val tvAppName2 = view_head.findViewById<TextView>(R.id.tv_app_name2)
        val tvRecommendPrice2 = view_head.findViewById<TextView>(R.id.tv_recommend_price2)

        val ivRecommend3 = view_head.findViewById<ImageView>(R.id.iv_recommend3)
        val ivRecommend3Top = view_head.findViewById<ImageView>(R.id.iv_recommend3_top)
        val ivRecommend3Recommend = view_head.findViewById<ImageView>(R.id.iv_recommend3_recommend)

        val tvRecommendTitle3 = view_head.findViewById<TextView>(R.id.tv_recommend_title3)
        val tvRecommendResidue3 = view_head.findViewById<TextView>(R.id.tv_recommend_residue3)
        val tvAppName3 = view_head.findViewById<TextView>(R.id.tv_app_name3)
        val tvRecommendPrice3 = view_head.findViewById<TextView>(R.id.tv_recommend_price3)

        val ivRecommend4 = view_head.findViewById<ImageView>(R.id.iv_recommend4)
        val ivRecommend4Top = view_head.findViewById<ImageView>(R.id.iv_recommend4_top)
        val ivRecommend4Recommend = view_head.findViewById<ImageView>(R.id.iv_recommend4_recommend)

        val tvRecommendTitle4 = view_head.findViewById<TextView>(R.id.tv_recommend_title4)
        val tvRecommendResidue4 = view_head.findViewById<TextView>(R.id.tv_recommend_residue4)
        val tvAppName4 = view_head.findViewById<TextView>(R.id.tv_app_name4)
        val tvRecommendPrice4 = view_head.findViewById<TextView>(R.id.tv_recommend_price4)

        val ivRecommend5 = view_head.findViewById<ImageView>(R.id.iv_recommend5)
        val ivRecommend5Top = view_head.findViewById<ImageView>(R.id.iv_recommend5_top)
        val ivRecommend5Recommend = view_head.findViewById<ImageView>(R.id.iv_recommend5_recommend)

        val tvRecommendTitle5 = view_head.findViewById<TextView>(R.id.tv_recommend_title5)
        val tvRecommendResidue5 = view_head.findViewById<TextView>(R.id.tv_recommend_residue5)
        val tvAppName5 = view_head.findViewById<TextView>(R.id.tv_app_name5)
        val tvRecommendPrice5 = view_head.findViewById<TextView>(R.id.tv_recommend_price5)

        val ivRecommend6 = view_head.findViewById<ImageView>(R.id.iv_recommend6)
        val ivRecommend6Top = view_head.findViewById<ImageView>(R.id.iv_recommend6_top)
        val ivRecommend6Recommend = view_head.findViewById<ImageView>(R.id.iv_recommend6_recommend)

        val tvRecommendTitle6 = view_head.findViewById<TextView>(R.id.tv_recommend_title6)
        val tvRecommendResidue6 = view_head.findViewById<TextView>(R.id.tv_recommend_residue6)
        val tvAppName6 = view_head.findViewById<TextView>(R.id.tv_app_name6)
        val tvRecommendPrice6 = view_head.findViewById<TextView>(R.id.tv_recommend_price6)

        // An empty list hides the whole recommend frame. Nothing else is touched, so the slots
        // keep whatever they showed last.
        if (list.size == 0) {
            //证明没有推荐任务
            flRecommend.visibility = View.GONE
        } else {
            flRecommend.visibility = View.VISIBLE
            // Each branch sets the visibility of the rows and slots it uses, then fills every
            // visible slot field by field, then binds click listeners.
            when(list.size){
                // One task: only ll1 is shown in the first row.
                1->{
                    //显示一个任务
                    llLine1.visibility = View.VISIBLE
                    // With three or fewer tasks the second row is removed with GONE. In these
                    // branches ll4 to ll6 get no visibility change.
                    llLine2.visibility = View.GONE
                    // ll1 is shown, and its image and texts are rewritten below.
                    ll1.visibility = View.VISIBLE
                    // INVISIBLE, unlike GONE, keeps the unused slots taking up their space in the
                    // row, so the visible card is not given the freed room.
                    ll2.visibility = View.INVISIBLE
                    // While INVISIBLE, ll2 and ll3 cannot fire a listener an earlier call bound to
                    // them, because a parent passes touch events only to children that are VISIBLE
                    // or animating.
                    ll3.visibility = View.INVISIBLE

                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this method must only run while attached. The mipmap is the
                    // default icon handed to the image loader together with the URL.
                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[0].getHead_img(), ivRecommend1, R.mipmap.zb_default_icon)
                    // Both badges are set in both directions, never only shown. The same views are
                    // reused across calls and may still carry a previous list's state.
                    if (list[0].is_top()) {
                        // Example: is_top true with is_recommend false shows the top badge and
                        // hides the recommend badge, whatever the slot showed before.
                        ivRecommend1Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Top.visibility = View.GONE
                    }
                    if (list[0].is_recommend()) {
                        ivRecommend1Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Recommend.visibility = View.GONE
                    }
                    // The title is set as given, with no fallback of its own.
                    tvRecommendTitle1.text = list[0].getTitle()
                    // The remaining count is appended to "剩余". For example, a count of 12 shows
                    // "剩余12".
                    tvRecommendResidue1.text = "剩余" + list[0].getBalance_count()
                    // An empty app name falls back to the type name for the label.
                    if (list[0].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName1.text = list[0].getApp_name()
                    } else {
                        tvAppName1.text = list[0].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[0].is_vip()) {
                        // The pending double-card amount is added only when
                        // has_double_card_wait_bind is true. has_double_card_wait_bind_amount is
                        // read only on that path. For example, a price of 2 with a pending amount
                        // of 1 shows "+3元". Without the flag, the price is concatenated as
                        // returned, e.g. "+2元".
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            // BigDecimal addition keeps decimal places exact. When these values
                            // are strings, "0.1" plus "0.2" shows "+0.3元". Text that is not a
                            // number makes the constructor throw NumberFormatException.
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            // Without the flag the price is joined as text. When the VIP price is
                            // the string "2.00", this shows "+2.00元" unchanged, not normalised.
                            tvRecommendPrice1.text = "+" + list[0].getVip_price() + "元"
                        }
                    } else {
                        // The non-VIP path applies the same add-if-pending rule to
                        // getNo_vip_price().
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            // When both values are strings, a no-VIP price "0.8" plus a pending
                            // "0.2" gives BigDecimal 1.0, shown as "+1.0元": the sum keeps the
                            // larger scale, so the trailing zero stays.
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            // Example: with the flag false, a no-VIP price of 1.5 shows "+1.5元".
                            tvRecommendPrice1.text = "+" + list[0].getNo_vip_price() + "元"
                        }
                    }

                    // Each listener is handed the whole list, not the entry for its slot. The
                    // class bound to a slot differs by task count; with one task, ll1 gets
                    // RecommendClick11.
                    ll1.setOnClickListener(RecommendClick11(list))

                }
                // Two tasks: slots 1 and 2 are visible, slot 3 keeps its space as INVISIBLE, and
                // the second row is GONE. Each card is filled exactly as in the one-task branch.
                2->{
                    //显示两个任务
                    llLine1.visibility = View.VISIBLE
                    // A GONE llLine2 hides ll4 to ll6 as well, whatever their own visibility,
                    // because a GONE parent draws none of its children.
                    llLine2.visibility = View.GONE
                    ll1.visibility = View.VISIBLE
                    ll2.visibility = View.VISIBLE
                    // ll3 is INVISIBLE here, so a listener left on it by a three-task call cannot
                    // fire.
                    ll3.visibility = View.INVISIBLE

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[0].getHead_img(), ivRecommend1, R.mipmap.zb_default_icon)
                    if (list[0].is_top()) {
                        ivRecommend1Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Top.visibility = View.GONE
                    }
                    if (list[0].is_recommend()) {
                        ivRecommend1Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle1.text = list[0].getTitle()
                    tvRecommendResidue1.text = "剩余" + list[0].getBalance_count()
                    if (list[0].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName1.text = list[0].getApp_name()
                    } else {
                        tvAppName1.text = list[0].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[0].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            // When the values are strings, a VIP price "3" plus a pending "0.5"
                            // with the flag set shows "+3.5元" in slot 1.
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getNo_vip_price() + "元"
                        }
                    }

                    // Slot 2 from list[1]. The size check guarantees the index exists in this
                    // branch.
                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[1].getHead_img(), ivRecommend2, R.mipmap.zb_default_icon)
                    if (list[1].is_top()) {
                        ivRecommend2Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Top.visibility = View.GONE
                    }
                    if (list[1].is_recommend()) {
                        ivRecommend2Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle2.text = list[1].getTitle()
                    tvRecommendResidue2.text = "剩余" + list[1].getBalance_count()
                    if (list[1].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName2.text = list[1].getApp_name()
                    } else {
                        tvAppName2.text = list[1].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[1].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            // Same price rule for slot 2. For example, a VIP price "4" plus a
                            // pending "1" gives "+5元".
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getNo_vip_price() + "元"
                        }
                    }

                    // With two tasks, ll1 gets RecommendClick14 and slot 2 gets
                    // DoubleCardClickListener instead of a RecommendClick class.
                    ll1.setOnClickListener(RecommendClick14(list))
                    ll2.setOnClickListener(DoubleCardClickListener(list))
                }
                // Three tasks fill the whole first row while the second row stays GONE.
                3->{
                    //显示三个任务
                    llLine1.visibility = View.VISIBLE
                    llLine2.visibility = View.GONE
                    ll1.visibility = View.VISIBLE
                    ll2.visibility = View.VISIBLE
                    // All three first-row slots are VISIBLE, so ll2 and ll3 become clickable again
                    // after an earlier call had hidden them.
                    ll3.visibility = View.VISIBLE

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[0].getHead_img(), ivRecommend1, R.mipmap.zb_default_icon)
                    if (list[0].is_top()) {
                        ivRecommend1Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Top.visibility = View.GONE
                    }
                    if (list[0].is_recommend()) {
                        ivRecommend1Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle1.text = list[0].getTitle()
                    tvRecommendResidue1.text = "剩余" + list[0].getBalance_count()
                    if (list[0].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName1.text = list[0].getApp_name()
                    } else {
                        tvAppName1.text = list[0].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[0].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[1].getHead_img(), ivRecommend2, R.mipmap.zb_default_icon)
                    if (list[1].is_top()) {
                        ivRecommend2Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Top.visibility = View.GONE
                    }
                    if (list[1].is_recommend()) {
                        ivRecommend2Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle2.text = list[1].getTitle()
                    tvRecommendResidue2.text = "剩余" + list[1].getBalance_count()
                    if (list[1].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName2.text = list[1].getApp_name()
                    } else {
                        tvAppName2.text = list[1].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[1].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getNo_vip_price() + "元"
                        }
                    }

                    // Slot 3 is filled only from the three-task branch on. In the one- and
                    // two-task branches its texts and badges keep whatever they last showed,
                    // hidden while INVISIBLE.
                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[2].getHead_img(), ivRecommend3, R.mipmap.zb_default_icon)
                    if (list[2].is_top()) {
                        ivRecommend3Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Top.visibility = View.GONE
                    }
                    if (list[2].is_recommend()) {
                        ivRecommend3Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle3.text = list[2].getTitle()
                    tvRecommendResidue3.text = "剩余" + list[2].getBalance_count()
                    if (list[2].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName3.text = list[2].getApp_name()
                    } else {
                        tvAppName3.text = list[2].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[2].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getNo_vip_price() + "元"
                        }
                    }
                    // Every slot of a three-task header gets its own class: RecommendClick16, 17
                    // and 18 in slot order.
                    ll1.setOnClickListener(RecommendClick16(list))
                    ll2.setOnClickListener(RecommendClick17(list))
                    ll3.setOnClickListener(RecommendClick18(list))
                }
                // Four or more tasks show both rows. Unused second-row slots are INVISIBLE so the
                // filled ones keep their place.
                4->{
                    //显示四个任务
                    llLine1.visibility = View.VISIBLE
                    // From four tasks on, llLine2 turns VISIBLE, so ll4 to ll6 show according to
                    // their own visibility, set just below.
                    llLine2.visibility = View.VISIBLE
                    ll1.visibility = View.VISIBLE
                    ll2.visibility = View.VISIBLE
                    ll3.visibility = View.VISIBLE
                    ll4.visibility = View.VISIBLE
                    // ll5 and ll6 are INVISIBLE: with four tasks the second row has one card in
                    // its first place and two blank places.
                    ll5.visibility = View.INVISIBLE
                    ll6.visibility = View.INVISIBLE

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[0].getHead_img(), ivRecommend1, R.mipmap.zb_default_icon)
                    if (list[0].is_top()) {
                        ivRecommend1Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Top.visibility = View.GONE
                    }
                    if (list[0].is_recommend()) {
                        ivRecommend1Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle1.text = list[0].getTitle()
                    tvRecommendResidue1.text = "剩余" + list[0].getBalance_count()
                    if (list[0].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName1.text = list[0].getApp_name()
                    } else {
                        tvAppName1.text = list[0].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[0].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[1].getHead_img(), ivRecommend2, R.mipmap.zb_default_icon)
                    if (list[1].is_top()) {
                        ivRecommend2Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Top.visibility = View.GONE
                    }
                    if (list[1].is_recommend()) {
                        ivRecommend2Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle2.text = list[1].getTitle()
                    tvRecommendResidue2.text = "剩余" + list[1].getBalance_count()
                    if (list[1].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName2.text = list[1].getApp_name()
                    } else {
                        tvAppName2.text = list[1].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[1].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[2].getHead_img(), ivRecommend3, R.mipmap.zb_default_icon)
                    if (list[2].is_top()) {
                        ivRecommend3Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Top.visibility = View.GONE
                    }
                    if (list[2].is_recommend()) {
                        ivRecommend3Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle3.text = list[2].getTitle()
                    tvRecommendResidue3.text = "剩余" + list[2].getBalance_count()
                    if (list[2].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName3.text = list[2].getApp_name()
                    } else {
                        tvAppName3.text = list[2].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[2].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getNo_vip_price() + "元"
                        }
                    }

                    // Slot 4 from list[3]. This is the smallest list size at which list[3] is
                    // read.
                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[3].getHead_img(), ivRecommend4, R.mipmap.zb_default_icon)
                    if (list[3].is_top()) {
                        ivRecommend4Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend4Top.visibility = View.GONE
                    }
                    if (list[3].is_recommend()) {
                        ivRecommend4Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend4Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle4.text = list[3].getTitle()
                    tvRecommendResidue4.text = "剩余" + list[3].getBalance_count()
                    if (list[3].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName4.text = list[3].getApp_name()
                    } else {
                        tvAppName4.text = list[3].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[3].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            // With the flag set and string values, a VIP price "5" plus a pending
                            // "0.5" shows "+5.5元" in slot 4.
                            tvRecommendPrice4.text = "+" + BigDecimal(list[3].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice4.text = "+" + list[3].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice4.text = "+" + BigDecimal(list[3].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice4.text = "+" + list[3].getNo_vip_price() + "元"
                        }
                    }

                    // A four-task header binds RecommendClick19, 21, 22 and 1 to slots 1 to 4. ll5
                    // and ll6 get no listener in this branch.
                    ll1.setOnClickListener(RecommendClick19(list))
                    ll2.setOnClickListener(RecommendClick21(list))
                    ll3.setOnClickListener(RecommendClick22(list))
                    // RecommendClick1 goes on ll4, so the class numbers do not follow slot order.
                    ll4.setOnClickListener(RecommendClick1(list))
                }
                // Five tasks leave only slot 6 INVISIBLE.
                5->{
                    //显示五个任务
                    llLine1.visibility = View.VISIBLE
                    llLine2.visibility = View.VISIBLE
                    ll1.visibility = View.VISIBLE
                    ll2.visibility = View.VISIBLE
                    ll3.visibility = View.VISIBLE
                    ll4.visibility = View.VISIBLE
                    ll5.visibility = View.VISIBLE
                    // ll6 stays INVISIBLE, so a listener a six-task call left on it cannot fire.
                    ll6.visibility = View.INVISIBLE

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[0].getHead_img(), ivRecommend1, R.mipmap.zb_default_icon)
                    if (list[0].is_top()) {
                        ivRecommend1Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Top.visibility = View.GONE
                    }
                    if (list[0].is_recommend()) {
                        ivRecommend1Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle1.text = list[0].getTitle()
                    tvRecommendResidue1.text = "剩余" + list[0].getBalance_count()
                    if (list[0].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName1.text = list[0].getApp_name()
                    } else {
                        tvAppName1.text = list[0].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[0].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getNo_vip_price() + "元"
                        }
                    }


                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[1].getHead_img(), ivRecommend2, R.mipmap.zb_default_icon)
                    if (list[1].is_top()) {
                        ivRecommend2Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Top.visibility = View.GONE
                    }
                    if (list[1].is_recommend()) {
                        ivRecommend2Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle2.text = list[1].getTitle()
                    tvRecommendResidue2.text = "剩余" + list[1].getBalance_count()
                    if (list[1].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName2.text = list[1].getApp_name()
                    } else {
                        tvAppName2.text = list[1].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[1].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getNo_vip_price() + "元"
                        }
                    }


                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[2].getHead_img(), ivRecommend3, R.mipmap.zb_default_icon)
                    if (list[2].is_top()) {
                        ivRecommend3Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Top.visibility = View.GONE
                    }
                    if (list[2].is_recommend()) {
                        ivRecommend3Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle3.text = list[2].getTitle()
                    tvRecommendResidue3.text = "剩余" + list[2].getBalance_count()
                    if (list[2].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName3.text = list[2].getApp_name()
                    } else {
                        tvAppName3.text = list[2].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[2].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[3].getHead_img(), ivRecommend4, R.mipmap.zb_default_icon)
                    if (list[3].is_top()) {
                        ivRecommend4Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend4Top.visibility = View.GONE
                    }
                    if (list[3].is_recommend()) {
                        ivRecommend4Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend4Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle4.text = list[3].getTitle()
                    tvRecommendResidue4.text = "剩余" + list[3].getBalance_count()
                    if (list[3].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName4.text = list[3].getApp_name()
                    } else {
                        tvAppName4.text = list[3].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[3].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice4.text = "+" + BigDecimal(list[3].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice4.text = "+" + list[3].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice4.text = "+" + BigDecimal(list[3].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice4.text = "+" + list[3].getNo_vip_price() + "元"
                        }
                    }

                    // Slot 5 from list[4], filled only in the five- and six-task branches.
                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[4].getHead_img(), ivRecommend5, R.mipmap.zb_default_icon)
                    if (list[4].is_top()) {
                        ivRecommend5Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend5Top.visibility = View.GONE
                    }
                    if (list[4].is_recommend()) {
                        ivRecommend5Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend5Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle5.text = list[4].getTitle()
                    tvRecommendResidue5.text = "剩余" + list[4].getBalance_count()
                    if (list[4].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName5.text = list[4].getApp_name()
                    } else {
                        tvAppName5.text = list[4].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[4].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            // With the flag set and string values, a VIP price "1.2" plus a
                            // pending "0.3" shows "+1.5元" in slot 5.
                            tvRecommendPrice5.text = "+" + BigDecimal(list[4].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice5.text = "+" + list[4].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice5.text = "+" + BigDecimal(list[4].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice5.text = "+" + list[4].getNo_vip_price() + "元"
                        }
                    }


                    // Slots 2 and 3 of a five-task header use DoubleCardTaskOneClick and
                    // DoubleCardTaskTwoClick. The other three slots use RecommendClick2, 5 and 6.
                    ll1.setOnClickListener(RecommendClick2(list))
                    ll2.setOnClickListener(DoubleCardTaskOneClick(list))
                    ll3.setOnClickListener(DoubleCardTaskTwoClick(list))
                    ll4.setOnClickListener(RecommendClick5(list))
                    // ll6 is not bound in this branch.
                    ll5.setOnClickListener(RecommendClick6(list))
                }
                // Six tasks fill every slot, so no slot is INVISIBLE.
                6->{
                    //显示六个任务
                    llLine1.visibility = View.VISIBLE
                    llLine2.visibility = View.VISIBLE
                    ll1.visibility = View.VISIBLE
                    ll2.visibility = View.VISIBLE
                    ll3.visibility = View.VISIBLE
                    ll4.visibility = View.VISIBLE
                    ll5.visibility = View.VISIBLE
                    // ll6 is VISIBLE only in this branch.
                    ll6.visibility = View.VISIBLE

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[0].getHead_img(), ivRecommend1, R.mipmap.zb_default_icon)
                    if (list[0].is_top()) {
                        ivRecommend1Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Top.visibility = View.GONE
                    }
                    if (list[0].is_recommend()) {
                        ivRecommend1Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend1Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle1.text = list[0].getTitle()
                    tvRecommendResidue1.text = "剩余" + list[0].getBalance_count()
                    if (list[0].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName1.text = list[0].getApp_name()
                    } else {
                        tvAppName1.text = list[0].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[0].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice1.text = "+" + list[0].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[1].getHead_img(), ivRecommend2, R.mipmap.zb_default_icon)
                    if (list[1].is_top()) {
                        ivRecommend2Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Top.visibility = View.GONE
                    }
                    if (list[1].is_recommend()) {
                        ivRecommend2Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend2Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle2.text = list[1].getTitle()
                    tvRecommendResidue2.text = "剩余" + list[1].getBalance_count()
                    if (list[1].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName2.text = list[1].getApp_name()
                    } else {
                        tvAppName2.text =list[1].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[1].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice2.text = "+" + BigDecimal(list[1].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice2.text = "+" + list[1].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[2].getHead_img(), ivRecommend3, R.mipmap.zb_default_icon)
                    if (list[2].is_top()) {
                        ivRecommend3Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Top.visibility = View.GONE
                    }
                    if (list[2].is_recommend()) {
                        ivRecommend3Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend3Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle3.text = list[2].getTitle()
                    tvRecommendResidue3.text = "剩余" + list[2].getBalance_count()
                    if (list[2].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName3.text = list[2].getApp_name()
                    } else {
                        tvAppName3.text = list[2].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[2].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice3.text = "+" + BigDecimal(list[2].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice3.text = "+" + list[2].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[3].getHead_img(), ivRecommend4, R.mipmap.zb_default_icon)
                    if (list[3].is_top()) {
                        ivRecommend4Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend4Top.visibility = View.GONE
                    }
                    if (list[3].is_recommend()) {
                        ivRecommend4Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend4Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle4.text = list[3].getTitle()
                    tvRecommendResidue4.text = "剩余" + list[3].getBalance_count()
                    if (list[3].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName4.text = list[3].getApp_name()
                    } else {
                        tvAppName4.text = list[3].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[3].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice4.text = "+" + BigDecimal(list[3].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice4.text = "+" + list[3].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice4.text = "+" + BigDecimal(list[3].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice4.text = "+" + list[3].getNo_vip_price() + "元"
                        }
                    }

                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[4].getHead_img(), ivRecommend5, R.mipmap.zb_default_icon)
                    if (list[4].is_top()) {
                        ivRecommend5Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend5Top.visibility = View.GONE
                    }
                    if (list[4].is_recommend()) {
                        ivRecommend5Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend5Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle5.text = list[4].getTitle()
                    tvRecommendResidue5.text = "剩余" + list[4].getBalance_count()
                    if (list[4].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName5.text = list[4].getApp_name()
                    } else {
                        tvAppName5.text = list[4].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[4].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice5.text = "+" + BigDecimal(list[4].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice5.text = "+" + list[4].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice5.text = "+" + BigDecimal(list[4].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice5.text = "+" + list[4].getNo_vip_price() + "元"
                        }
                    }

                    // Slot 6 from list[5], which is read only in this branch.
                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[5].getHead_img(), ivRecommend6, R.mipmap.zb_default_icon)
                    if (list[5].is_top()) {
                        ivRecommend6Top.visibility = View.VISIBLE
                    } else {
                        ivRecommend6Top.visibility = View.GONE
                    }
                    if (list[5].is_recommend()) {
                        ivRecommend6Recommend.visibility = View.VISIBLE
                    } else {
                        ivRecommend6Recommend.visibility = View.GONE
                    }
                    tvRecommendTitle6.text = list[5].getTitle()
                    tvRecommendResidue6.text = "剩余" + list[5].getBalance_count()
                    if (list[5].getApp_name().isNotEmpty()) {//如果app_name有值
                        tvAppName6.text = list[5].getApp_name()
                    } else {
                        tvAppName6.text = list[5].getType_name()
                    }
                    //如果是显示VIP钱
                    if (list[5].is_vip()) {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            // With the flag set and string values, a VIP price "6" plus a pending
                            // "0" shows "+6元" in slot 6.
                            tvRecommendPrice6.text = "+" + BigDecimal(list[5].getVip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice6.text = "+" + list[5].getVip_price() + "元"
                        }
                    } else {
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice6.text = "+" + BigDecimal(list[5].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
                            tvRecommendPrice6.text = "+" + list[5].getNo_vip_price() + "元"
                        }
                    }
                    // All six slots get a RecommendClick class, each different from those bound
                    // for other task counts.
                    ll1.setOnClickListener(RecommendClick7(list))
                    ll2.setOnClickListener(RecommendClick8(list))
                    ll3.setOnClickListener(RecommendClick9(list))
                    ll4.setOnClickListener(RecommendClick10(list))
                    ll5.setOnClickListener(RecommendClick12(list))
                    ll6.setOnClickListener(RecommendClick13(list))
                }
            }
        }
    }

    /**
     * Builds a new NativeUnifiedAD on every call, with a fresh NativeAdListener to receive the
     * results. loadData(2) asks for two ads in one request. requireContext throws when the
     * fragment is detached.
     */
    private fun loadNativeAd(mData:String){
        NativeUnifiedAD(requireContext(), mData, NativeAdListener()).loadData(2)
    }

    /**
     * This is a view animation, so only the drawing rotates. The layout's bounds and touch area
     * stay where they were.
     */
    private fun startRotateAnimation(layout:FrameLayout){
        // In touch mode, requestFocus succeeds only for views that are focusable in touch mode.
        // That is why both flags are set before asking for focus.
        layout.isFocusable = true
        layout.isFocusableInTouchMode = true
        // requestFocus returns whether focus was taken, and that result is not checked.
        layout.requestFocus()
        // The pivot is at the left edge (x = 0 of the width) and the bottom (y = 1 of the height).
        // The layout therefore tilts about its bottom-left corner from 0 to -30 degrees, which is
        // counter-clockwise.
        val rotateAnimation = RotateAnimation(0F,-30F,Animation.RELATIVE_TO_SELF,0F,Animation.RELATIVE_TO_SELF,1F)
        // Each pass takes 500 ms. With REVERSE and INFINITE, the layout swings out and back, one
        // full swing every 1000 ms, until the animation is cleared.
        rotateAnimation.duration = 500
        // fillAfter keeps the final frame only once the animation ends, which an infinite repeat
        // never does on its own.
        rotateAnimation.fillAfter = true
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.REVERSE
        // startAnimation replaces any animation already set on the layout, so a second call
        // restarts the swing rather than adding another.
        layout.startAnimation(rotateAnimation)
    }



    /**
     * Fake bold is drawn by the paint instead of switching typeface, so it does not need a bold
     * face in the font. postInvalidate may be called from any thread and schedules a redraw. Any
     * exception is swallowed, leaving the text as it was.
     */
    private fun TextView.setTextBold(isBold: Boolean) {
        try {
            val tp = paint
            // paint comes from a Java getter, so it has a platform type. The safe call skips the
            // setter only if paint were null.
            tp?.isFakeBoldText = isBold
            postInvalidate()
        } catch (e:Exception){

        }

    }

    /**
     * Overwrites the stored ad. Passing null clears it.
     */
    fun setInterstitialAD(ad: UnifiedInterstitialAD?){
        interstitialAD = ad
    }


    /**
     * Both requests run on every change, including when visible is false or null. The flag is only
     * passed on to super.
     */
    override fun onVisibilityChanged(visible: Boolean?) {
        // super runs first, so the base's own handling of the change comes before the two
        // requests.
        super.onVisibilityChanged(visible)
        requestLuckBagHomeData()
        // requestZbData is called from nowhere else in this class.
        this.requestZbData()
    }

    /**
     * Called from onDestroyView. The map stays allocated and is only emptied.
     */
    fun clearViewCache() {
        cacheMap?.clear()
    }
    /**
     * Returns the view for viewId from the cache, looking it up under getView() on a miss. When
     * the fragment has no view, it returns null and caches nothing.
     */
    open fun findCachedView(viewId: Int): View? {
        if (cacheMap == null) {
            cacheMap = HashMap()
        }
        // The !! cannot fail here, because the map was created just above if it was missing.
        var view = cacheMap!!.get(viewId)
        // get returns null both for a missing id and for an id stored as null, so a failed lookup
        // is repeated on every call.
        if (view == null) {
            // getView() is null before the view is created and after it is destroyed. The early
            // return leaves the map untouched.
            val contentView: View = this.getView() ?: return null
            // The search covers only the fragment's view tree, so ids inside view_head resolve
            // only while the header row is attached to mRecyclerView.
            view = contentView.findViewById(viewId)
            // A found view stays cached until clearViewCache empties the map.
            cacheMap!!.put(viewId, view)
        }
        return view
    }
    /**
     * The cache is emptied after super.onDestroyView. Otherwise views from the destroyed hierarchy
     * would be returned once a new view is created.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        // Only empties the map. findCachedView fills it again on demand for the next view.
        clearViewCache()
    }
}
