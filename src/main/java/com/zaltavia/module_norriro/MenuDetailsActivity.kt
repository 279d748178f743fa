/*
 * Shows one recipe, passed as JSON in the intent, then adds what the server returns for it.
 * onCreate parses the recipe, initView builds the view model and fills the fixed fields,
 * initListener wires the buttons and observers, and initData starts the picture, detail and
 * same-category loads. A detail result refreshes the collect label and the comment button, and
 * starts a share picture load when none is held. A category result fills the list with the other
 * recipes plus one ad row. Share helpers read the picture, title, text and URL through the public
 * getters.
 */
package com.zaltavia.module_norriro

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.router.RouterHelper
import app.module.ad.loader.FeedAdHelper
import app.module.norriro.ads.CommentDialog
import app.norriro.rx.ErrorToastConsumer
import app.norriro.rx.FineFoodConsumer
import app.norriro.ui.CommentSubmitClick
import app.norriro.ui.MenuDetailsAdapterRefresher
import app.norriro.ui.MenuDetailsLoader
import app.norriro.ui.MenuShareLoader
import app.norriro.ui.MenuWeCircleShareClick
import app.norriro.ui.MenuWechatShareClick
import app.norriro.ui.ShareDialogClick
import com.google.gson.Gson
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_ad.data.AdType
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_norriro.adapter.Home1Adapter
import com.zaltavia.module_norriro.data.FoodDataDetailData
import com.zaltavia.module_norriro.mvvm.model.MenuDetailsModel
import com.zaltavia.module_norriro.mvvm.model.ModelFactory
import com.zaltavia.module_norriro.mvvm.viewmodel.MenuDetailsViewModel
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * A recipe: its picture, steps and detail, collecting it on this device, sharing it, its comments,
 * recommended recipes, and more of its kind below.
 */
class MenuDetailsActivity : BaseActivity() {

    /**
     * Set in initView; the collect, share and fine-food handlers all read it.
     */
    lateinit var viewModel: MenuDetailsViewModel
    /**
     * Never left unset: onCreate falls back to an empty BusData when the extra is absent.
     */
    private lateinit var recipe: CategoryData.BusData
    private val adapter = Home1Adapter()
    /**
     * Null until setBitmap is called; showDetail uses null to decide whether to load a share
     * picture.
     */
    private var bitmap: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.norriro_activity_menu_details

    override fun getToolbarTitle(): String = recipe.title.orEmpty()

    fun getShareImage(): Bitmap? = bitmap

    fun getShareTitle(): String? = recipe.title

    /**
     * Uses the title when the recipe has no classify text.
     */
    fun getShareText(): String? = recipe.contentFoodClassify ?: recipe.title

    /**
     * Null until the detail has loaded into the view model.
     */
    fun getShareUrl(): String? = viewModel.foodDetail.get()?.shareUrl

    /** The loaded picture: shown, and shared. */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        findViewById<ImageView>(R.id.ivImage)!!.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Done before super.onCreate, so recipe is already set if the base class calls
        // getToolbarTitle or the init methods from there. Gson returns null for a missing extra,
        // hence the fallback.
        recipe = Gson().fromJson(intent.getStringExtra(RouterHelper.KEY_DATA), CategoryData.BusData::class.java) ?: CategoryData.BusData()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // ViewModelProvider calls the factory only when this activity has no stored instance, so
        // the model is built once.
        viewModel = ViewModelProvider(this, ModelFactory { MenuDetailsViewModel(application, MenuDetailsModel(application)) })[MenuDetailsViewModel::class.java]
        // Also what FoodDetailObserver matches against the stored collections.
        viewModel.contentId = recipe.contentId
        findViewById<TextView>(R.id.tvTitle)!!.text = recipe.title
        findViewById<TextView>(R.id.tvLike)!!.text = recipe.likeCount.toString()
        findViewById<TextView>(R.id.tvClassify)!!.text = recipe.contentFoodClassify
        findViewById<TextView>(R.id.tvStep)!!.text = recipe.recipeStep
        val list = findViewById<RecyclerView>(R.id.rvList)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initListener() {
        findViewById<View>(R.id.tvCollect)!!.setOnClickListener {
            // The label is redrawn from the detail's collect value after the toggle. Before any
            // detail has loaded it shows 收藏.
            viewModel.toggleCollect(it)
            showCollect()
        }
        findViewById<View>(R.id.tvWechat)!!.setOnClickListener(MenuWechatShareClick(this))
        findViewById<View>(R.id.tvMoments)!!.setOnClickListener(MenuWeCircleShareClick(this))
        findViewById<View>(R.id.tvShare)!!.setOnClickListener(ShareDialogClick(this))
        findViewById<View>(R.id.tvFineFood)!!.setOnClickListener { loadFineFood() }
        // Each detail and category result redraws its part of the screen.
        viewModel.foodDetailEvent.observe(this) { showDetail(it) }
        viewModel.categoryData.observe(this) { showMore(it) }
    }

    override fun initData() {
        MenuDetailsLoader(this).load(recipe.imageUrl)
        viewModel.loadFoodDetail()
        // The category name must be in the request before loadHomeList is called.
        viewModel.categoryReq.categoryName = recipe.contentFoodClassify
        viewModel.loadHomeList()
    }

    private fun showDetail(detail: FoodDataDetailData.BusData) {
        showCollect()
        // If setBitmap has already stored a picture, no second load starts.
        if (bitmap == null) MenuShareLoader(this).load(detail.imageUrl)
        // Rebound on every detail with a fresh copy of that detail's comments; a null list becomes
        // an empty ArrayList.
        findViewById<View>(R.id.tvComment)!!.setOnClickListener(
            CommentSubmitClick(MenuDetailsLoader(this), CommentDialog(), ArrayList(detail.comments.orEmpty())))
    }

    private fun showCollect() {
        // True only when a detail is loaded and marked collected.
        val collected = viewModel.foodDetail.get()?.collect == true
        findViewById<TextView>(R.id.tvCollect)!!.text = if (collected) "已收藏" else "收藏"
    }

    private fun showMore(data: CategoryData) {
        // Old ad positions are dropped because setList replaces every row.
        adapter.adItems.clear()
        // The current recipe is removed from its own same-category list.
        adapter.setList(data.busData.orEmpty().filter { it.contentId != recipe.contentId })
        // The ad row goes after the filtered results: 6 results left after dropping this recipe
        // put the ad at index 6, the last row.
        val adType = AdType(adapter.data.size)
        adapter.addData(CategoryData.BusData(isAd = true, ad = adType))
        // The refresher gets this activity, whose adapter it can reach through getAdapter.
        FeedAdHelper(this, MenuDetailsAdapterRefresher(this)).load(adType)
    }

    /** Asks for the recipes recommended with this one and shows them in the fine-food dialog. */
    private fun loadFineFood() {
        // Signed the same way as the other requests: MD5Coder encodes the JSON params with
        // contentId followed by their length, and the params also form the body.
        val params = RetrofitManager.getInstance().getParams(mapOf("contentId" to recipe.contentId))
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // The view model is the subscribe hook. Successes go to FineFoodConsumer for this activity
        // and errors to the shared ErrorToastConsumer.
        viewModel.model!!.homeService!!.getGeneralCommentInfo(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .doOnSubscribe(viewModel)
            .subscribe(FineFoodConsumer(this), ErrorToastConsumer.instance)
    }

    companion object {
        /**
         * Static access to the private adapter for helpers outside this class.
         */
        @JvmStatic
        fun getAdapter(activity: MenuDetailsActivity): RecyclerView.Adapter<*> = activity.adapter
    }
}
