package com.zaltavia.module_lorrorix.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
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
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.picture.GlideEngine
import java.math.BigDecimal
import java.util.HashMap

/**
 * Home fragment that fills a header of up to six recommended task cards, reloads its data whenever
 * its visibility changes, and keeps a per-id cache of looked-up views that is emptied when its
 * view is destroyed.
 */
class ZbMainNewFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    companion object {
        /**
         * Lives in the companion object, so every instance shares it. It must be set before
         * showRecommend runs. Each price line dereferences it with !!, so a null here, or a null
         * has_double_card_wait_bind, throws NullPointerException.
         */
        var cashIndexData: YwCashIndexData? = null


        @JvmStatic
        fun newInstance(): ZbMainNewFragment {
            return ZbMainNewFragment()
        }
    }

    /**
     * Created lazily by findCachedView and emptied in onDestroyView. HashMap accepts null values,
     * so an id whose lookup found nothing is stored as null.
     */
    var cacheMap: HashMap<Int, View?>? = null

    override val layoutId2: Int
        get() = 0

    /**
     * Must be assigned before showRecommend is called, because every view lookup there goes
     * through it. Reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var view_head: View

    private lateinit var titleText: TextView
    private lateinit var hbEmptyView: View
    private lateinit var tvHint: TextView

    private lateinit var bottomFrame: FrameLayout
    @JvmField
    var interstitialAD: UnifiedInterstitialAD? = null

    /**
     * 显示推荐任务
     */
    @SuppressLint("SetTextI18n")
    private fun showRecommend(list: ArrayList<ZbTaskInfoData.Data>) {
        // Slot n shows list[n - 1]. One to three tasks use only the first row, and four to six use
        // both rows. A list longer than six matches no branch of the when below, so the frame
        // becomes visible but no slot is filled or bound. All views are looked up again on every
        // call.
        val flRecommend = view_head.findViewById<FrameLayout>(R.id.fl_recommend)
        val llLine1 = view_head.findViewById<LinearLayout>(R.id.ll_line1)
        val llLine2 = view_head.findViewById<LinearLayout>(R.id.ll_line2)

        val ll1 = view_head.findViewById<LinearLayout>(R.id.ll1)
        val ll2 = view_head.findViewById<LinearLayout>(R.id.ll2)
        val ll3 = view_head.findViewById<LinearLayout>(R.id.ll3)
        val ll4 = view_head.findViewById<LinearLayout>(R.id.ll4)
        val ll5 = view_head.findViewById<LinearLayout>(R.id.ll5)
        val ll6 = view_head.findViewById<LinearLayout>(R.id.ll6)

        val ivRecommend1 = view_head.findViewById<ImageView>(R.id.iv_recommend1)
        val ivRecommend1Top = view_head.findViewById<ImageView>(R.id.iv_recommend1_top)
        val ivRecommend1Recommend = view_head.findViewById<ImageView>(R.id.iv_recommend1_recommend)

        val tvRecommendTitle1 = view_head.findViewById<TextView>(R.id.tv_recommend_title1)
        val tvRecommendResidue1 = view_head.findViewById<TextView>(R.id.tv_recommend_residue1)
        val tvAppName1 = view_head.findViewById<TextView>(R.id.tv_app_name1)
        val tvRecommendPrice1 = view_head.findViewById<TextView>(R.id.tv_recommend_price1)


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
                1->{
                    //显示一个任务
                    llLine1.visibility = View.VISIBLE
                    // With three or fewer tasks the second row is removed with GONE. In these
                    // branches ll4 to ll6 get no visibility change.
                    llLine2.visibility = View.GONE
                    ll1.visibility = View.VISIBLE
                    // INVISIBLE, unlike GONE, keeps the unused slots taking up their space in the
                    // row, so the visible card is not given the freed room.
                    ll2.visibility = View.INVISIBLE
                    ll3.visibility = View.INVISIBLE

                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this method must only run while attached. The mipmap is the
                    // default icon handed to the image loader together with the URL.
                    GlideEngine.createGlideEngine()
                        .loadImage(requireContext(), list[0].getHead_img(), ivRecommend1, R.mipmap.zb_default_icon)
                    // Both badges are set in both directions, never only shown. The same views are
                    // reused across calls and may still carry a previous list's state.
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
                            tvRecommendPrice1.text = "+" + list[0].getVip_price() + "元"
                        }
                    } else {
                        // The non-VIP path applies the same add-if-pending rule to
                        // getNo_vip_price().
                        if (cashIndexData?.has_double_card_wait_bind!!){
                            tvRecommendPrice1.text = "+" + BigDecimal(list[0].getNo_vip_price()).add(BigDecimal(cashIndexData?.has_double_card_wait_bind_amount!!)) + "元"
                        }else{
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
                    llLine2.visibility = View.GONE
                    ll1.visibility = View.VISIBLE
                    ll2.visibility = View.VISIBLE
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
                    llLine2.visibility = View.VISIBLE
                    ll1.visibility = View.VISIBLE
                    ll2.visibility = View.VISIBLE
                    ll3.visibility = View.VISIBLE
                    ll4.visibility = View.VISIBLE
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

                    // A four-task header binds RecommendClick19, 21, 22 and 1 to slots 1 to 4. ll5
                    // and ll6 get no listener in this branch.
                    ll1.setOnClickListener(RecommendClick19(list))
                    ll2.setOnClickListener(RecommendClick21(list))
                    ll3.setOnClickListener(RecommendClick22(list))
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


                    // Slots 2 and 3 of a five-task header use DoubleCardTaskOneClick and
                    // DoubleCardTaskTwoClick. The other three slots use RecommendClick2, 5 and 6.
                    ll1.setOnClickListener(RecommendClick2(list))
                    ll2.setOnClickListener(DoubleCardTaskOneClick(list))
                    ll3.setOnClickListener(DoubleCardTaskTwoClick(list))
                    ll4.setOnClickListener(RecommendClick5(list))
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

    private fun startRotateAnimation(layout:FrameLayout){
        // In touch mode, requestFocus succeeds only for views that are focusable in touch mode.
        // That is why both flags are set before asking for focus.
        layout.isFocusable = true
        layout.isFocusableInTouchMode = true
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
        layout.startAnimation(rotateAnimation)
    }



    /**
     * Fake bold is drawn by the paint instead of switching typeface, so it does not need a bold
     * face in the font. postInvalidate may be called from any thread and schedules a redraw. Any
     * exception is swallowed, leaving the text as it was.
     */
    private fun setTextBold(view: TextView, isBold: Boolean) {
        try {
            val tp = view.paint
            tp?.isFakeBoldText = isBold
            view.postInvalidate()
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
        super.onVisibilityChanged(visible)
        requestLuckBagHomeData()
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
        var view = cacheMap!!.get(viewId)
        // get returns null both for a missing id and for an id stored as null, so a failed lookup
        // is repeated on every call.
        if (view == null) {
            val contentView: View = this.getView() ?: return null
            view = contentView.findViewById(viewId)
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
        clearViewCache()
    }
}
