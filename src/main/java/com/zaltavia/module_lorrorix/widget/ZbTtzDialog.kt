/*
 * Builds and shows a modal dialog listing up to six task offers, with a close button and a
 * combined price total. `show` inflates one fixed layout that holds six identical row slots and
 * looks up every slot's views up front. It sums the price of every item into the header, then
 * branches on the list size to reveal and fill that many slots in order, item i going to slot i+1.
 * Each row's price and each go-task click read the shared static
 * `ZbMainNewFragment.cashIndexData`, so that value must be populated before `show` is called, and
 * it is read again on every click until the dialog closes. A go-task click posts through the
 * `TaskCallbacks` singleton and then cancels the dialog.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import com.zaltavia.utils.picture.GlideEngine

import app.task.TaskCallbacks

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Stateless holder with no fields. Every call to `show` builds a fresh dialog and view tree, so
 * two dialogs shown one after another share only the fragment's static `cashIndexData` and the
 * `TaskCallbacks` instance.
 */
object ZbTtzDialog {

    /**
     * Displays the dialog for the given items. It inflates views and calls `show()`, so it must
     * run on the main thread, with a `Context` whose window can host a dialog. The list size picks
     * how many rows are filled: 1 to 6 fill that many rows. A size of 0 or more than 6 matches no
     * branch, so no row is bound and no go-task button gets a listener, though the total still
     * sums every item. `SetTextI18n` is suppressed because several texts are built by string
     * concatenation. `JvmStatic` lets Java call `ZbTtzDialog.show` directly.
     */
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun show(context: Context, data: ArrayList<ZbTaskInfoData.Data>) {
        // `create()` only builds the dialog object with the given theme. The content view is
        // attached later by `setView`, and nothing appears on screen until `show()` at the end of
        // the method.
        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        // Inflated with no parent, so the root element's `layout_width` and `layout_height` are
        // not turned into `LayoutParams`. The dialog's size is set on its window just before
        // showing.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_zb_ttz, null)
        // All lookups run against the freshly inflated tree. `findViewById` returns null when an
        // id is missing from this layout, which would surface as a `NullPointerException` only at
        // the first use of that view, not at the lookup.
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // Header text for the combined total, filled once below before any row is bound.
        val tvAllAmount = view.findViewById<TextView>(R.id.tv_all_amount)
        // Each numbered group of six lookups is one row slot: a container, an image, a title, a
        // remaining-count text, a price text and a go-task button. Slot n is always filled from
        // `data[n-1]`. Each `when` branch binds only the slots it makes visible.
        var ll1 = view.findViewById<LinearLayout>(R.id.ll1)
        var ivRecommend1 = view.findViewById<ImageView>(R.id.iv_recommend1)
        var tvRecommendTitle1 = view.findViewById<TextView>(R.id.tv_recommend_title1)
        var tvRecommendResidue1 = view.findViewById<TextView>(R.id.tv_recommend_residue1)
        var tvRecommendPrice1 = view.findViewById<TextView>(R.id.tv_recommend_price1)
        // A slot's go-task button gets a click listener only in branches where that slot is
        // visible. Otherwise it keeps none.
        var tvGoTask1 = view.findViewById<TextView>(R.id.tv_go_task1)

        // Slot 2, bound in every branch for two or more items.
        var ll2 = view.findViewById<LinearLayout>(R.id.ll2)
        var ivRecommend2 = view.findViewById<ImageView>(R.id.iv_recommend2)
        var tvRecommendTitle2 = view.findViewById<TextView>(R.id.tv_recommend_title2)
        var tvRecommendResidue2 = view.findViewById<TextView>(R.id.tv_recommend_residue2)
        var tvRecommendPrice2 = view.findViewById<TextView>(R.id.tv_recommend_price2)
        var tvGoTask2 = view.findViewById<TextView>(R.id.tv_go_task2)

        // Slot 3, bound in every branch for three or more items.
        var ll3 = view.findViewById<LinearLayout>(R.id.ll3)
        var ivRecommend3 = view.findViewById<ImageView>(R.id.iv_recommend3)
        var tvRecommendTitle3 = view.findViewById<TextView>(R.id.tv_recommend_title3)
        var tvRecommendResidue3 = view.findViewById<TextView>(R.id.tv_recommend_residue3)
        var tvRecommendPrice3 = view.findViewById<TextView>(R.id.tv_recommend_price3)
        var tvGoTask3 = view.findViewById<TextView>(R.id.tv_go_task3)

        // Slot 4, bound only for four, five or six items.
        var ll4 = view.findViewById<LinearLayout>(R.id.ll4)
        var ivRecommend4 = view.findViewById<ImageView>(R.id.iv_recommend4)
        var tvRecommendTitle4 = view.findViewById<TextView>(R.id.tv_recommend_title4)
        var tvRecommendResidue4 = view.findViewById<TextView>(R.id.tv_recommend_residue4)
        var tvRecommendPrice4 = view.findViewById<TextView>(R.id.tv_recommend_price4)
        var tvGoTask4 = view.findViewById<TextView>(R.id.tv_go_task4)

        // Slot 5, bound only for five or six items.
        var ll5 = view.findViewById<LinearLayout>(R.id.ll5)
        var ivRecommend5 = view.findViewById<ImageView>(R.id.iv_recommend5)
        var tvRecommendTitle5 = view.findViewById<TextView>(R.id.tv_recommend_title5)
        var tvRecommendResidue5 = view.findViewById<TextView>(R.id.tv_recommend_residue5)
        var tvRecommendPrice5 = view.findViewById<TextView>(R.id.tv_recommend_price5)
        var tvGoTask5 = view.findViewById<TextView>(R.id.tv_go_task5)

        // Slot 6 is bound only in the six-item branch. For any smaller list it is set `INVISIBLE`,
        // so the layout still reserves its space.
        var ll6 = view.findViewById<LinearLayout>(R.id.ll6)
        var ivRecommend6 = view.findViewById<ImageView>(R.id.iv_recommend6)
        var tvRecommendTitle6 = view.findViewById<TextView>(R.id.tv_recommend_title6)
        var tvRecommendResidue6 = view.findViewById<TextView>(R.id.tv_recommend_residue6)
        var tvRecommendPrice6 = view.findViewById<TextView>(R.id.tv_recommend_price6)
        var tvGoTask6 = view.findViewById<TextView>(R.id.tv_go_task6)

        var allAmount=0.0
        for (item in data){
            allAmount+=if (item.is_vip) item.vip_price.toDouble() else item.no_vip_price.toDouble()
        }
        // Formatted to one decimal with the default locale, then a trailing space is appended.
        // Example: a VIP item priced "12.5" and a non-VIP item priced "3" sum to 15.5 and show as
        // "15.5 ". In a locale whose decimal separator is a comma, the same total shows as "15,5
        // ".
        tvAllAmount.setText(String.format("%.1f",allAmount)+" ")
        // Exact size match with no `else` branch. Each branch sets all six containers: `VISIBLE`
        // for the first `data.size` slots and `INVISIBLE` for the rest. Hidden rows keep their
        // space, so the dialog has the same height whatever the count. Example: size 3 makes `ll1`
        // to `ll3` visible and `ll4` to `ll6` invisible.
        when(data.size){
            // One item: only slot 1 is bound, from `data[0]`.
            1->{
                // Every container's visibility is set explicitly, so the result does not depend on
                // the visibility written in the layout file.
                ll1.setVisibility(View.VISIBLE)
                ll2.setVisibility(View.INVISIBLE)
                ll3.setVisibility(View.INVISIBLE)
                ll4.setVisibility(View.INVISIBLE)
                ll5.setVisibility(View.INVISIBLE)
                ll6.setVisibility(View.INVISIBLE)
                // The row icon is requested from the item's `head_img` through `GlideEngine`. The
                // title and remaining-count texts are set right after, without waiting for the
                // image.
                GlideEngine.createGlideEngine().loadImage(context,data[0].head_img,ivRecommend1)
                tvRecommendTitle1.setText(data[0].title)
                // The remaining-count text is the literal prefix joined directly with
                // `balance_count`, with no formatting. For example, a count of 7 renders as the
                // prefix immediately followed by 7.
                tvRecommendResidue1.setText("剩余"+data[0].balance_count)
                // Price base: `vip_price` for VIP items and `no_vip_price` otherwise, the same
                // choice the header total makes.
                if (data[0].is_vip){
                    // cashIndexData and its flag must be non-null whenever a row is bound, or
                    // the !! throws NullPointerException while the dialog is being built. The flag
                    // decides whether the row price has the wait-bind amount added on top.
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        // `BigDecimal` keeps the exact decimal text and adopts the larger scale.
                        // Example: `vip_price` "12.50" plus a wait-bind amount of "3" gives
                        // "15.50", followed by the currency suffix. If either string is not a
                        // valid decimal, `NumberFormatException` is thrown while the dialog is
                        // being built.
                        tvRecommendPrice1.setText(BigDecimal(data[0].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        // Without the flag, the raw price string is shown unchanged: "12.50" stays
                        // "12.50" and "8" stays "8", with no rounding or added scale.
                        tvRecommendPrice1.setText(data[0].vip_price + "元")
                    }
                }else{
                    // Same rule for non-VIP items, applied to `no_vip_price`. Example: "8" plus a
                    // wait-bind amount of "2.5" shows as "10.5".
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].no_vip_price + "元")
                    }
                }
                // The flag is read again at click time, not taken from when the row was bound. If
                // cashIndexData has changed since, the submitted arguments follow the new value,
                // not the shown price. With the flag set, the call passes 3 and the wait-bind
                // amount string. Otherwise it passes 0 and "0".
                tvGoTask1.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        // The second argument is 0 in every `postTask` call in this dialog. Only
                        // the item id, the third argument and the amount string vary, by slot and
                        // by flag.
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,0,"0")
                    }
                    // The task is posted before `cancel()`, so the call happens while the dialog
                    // is still showing. `cancel()` then dismisses it.
                    dialog.cancel()
                }
            }
            // Two items: slots 1 and 2, from `data[0]` and `data[1]`. Slot 1's binding and
            // listener here match the one-item branch exactly.
            2->{
                ll1.setVisibility(View.VISIBLE)
                ll2.setVisibility(View.VISIBLE)
                ll3.setVisibility(View.INVISIBLE)
                ll4.setVisibility(View.INVISIBLE)
                ll5.setVisibility(View.INVISIBLE)
                ll6.setVisibility(View.INVISIBLE)
                // Slot 1 is bound again in this branch, in the same way as the single-item case.
                // Each branch carries its own copy of every slot's binding, so a price or click
                // rule change must be made in all of them.
                GlideEngine.createGlideEngine().loadImage(context,data[0].head_img,ivRecommend1)
                tvRecommendTitle1.setText(data[0].title)
                tvRecommendResidue1.setText("剩余"+data[0].balance_count)
                if (data[0].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].vip_price + "元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].no_vip_price + "元")
                    }
                }
                // Slot 2 follows the same pattern with index 1: icon, title, remaining count, then
                // the flag-dependent price.
                GlideEngine.createGlideEngine().loadImage(context,data[1].head_img,ivRecommend2)
                tvRecommendTitle2.setText(data[1].title)
                tvRecommendResidue2.setText("剩余"+data[1].balance_count)
                if (data[1].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        // Example with the flag set: `vip_price` "5" and a wait-bind amount of
                        // "0.50" show as "5.50", because the sum takes the larger scale.
                        tvRecommendPrice2.setText(BigDecimal(data[1].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].no_vip_price + "元")
                    }
                }
                // Listeners capture the list and the index, not the item, so `data[0]` is read at
                // click time. If the caller changes the same `ArrayList` after `show`, the posted
                // id follows the list's current contents.
                tvGoTask1.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                // Slot 2's button posts `data[1].id` with the same flag-dependent third and fourth
                // arguments as slot 1.
                tvGoTask2.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
            }
            // Three items: slots 1 to 3 are filled. Slots 4 to 6 stay `INVISIBLE` and get no click
            // listeners.
            3->{
                ll1.setVisibility(View.VISIBLE)
                ll2.setVisibility(View.VISIBLE)
                ll3.setVisibility(View.VISIBLE)
                ll4.setVisibility(View.INVISIBLE)
                ll5.setVisibility(View.INVISIBLE)
                ll6.setVisibility(View.INVISIBLE)
                GlideEngine.createGlideEngine().loadImage(context,data[0].head_img,ivRecommend1)
                tvRecommendTitle1.setText(data[0].title)
                tvRecommendResidue1.setText("剩余"+data[0].balance_count)
                if (data[0].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].vip_price + "元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].no_vip_price + "元")
                    }
                }
                // Slot 2 in the three-item branch, bound from `data[1]`.
                GlideEngine.createGlideEngine().loadImage(context,data[1].head_img,ivRecommend2)
                tvRecommendTitle2.setText(data[1].title)
                tvRecommendResidue2.setText("剩余"+data[1].balance_count)
                if (data[1].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].no_vip_price + "元")
                    }
                }
                // Slot 3 is bound from `data[2]` in the same way: base price chosen by `is_vip`,
                // wait-bind amount added only when the flag is set.
                GlideEngine.createGlideEngine().loadImage(context,data[2].head_img,ivRecommend3)
                tvRecommendTitle3.setText(data[2].title)
                tvRecommendResidue3.setText("剩余"+data[2].balance_count)
                if (data[2].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].no_vip_price + "元")
                    }
                }
                // One listener per visible slot, where slot n's button posts `data[n-1].id`. Each
                // listener reads the flag on its own at click time.
                tvGoTask1.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask2.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                // Slot 3's button posts `data[2].id`, then closes the dialog like the others.
                tvGoTask3.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
            }
            // Four items: slots 1 to 4 are filled. Slots 5 and 6 stay `INVISIBLE` and unbound.
            4->{
                ll1.setVisibility(View.VISIBLE)
                ll2.setVisibility(View.VISIBLE)
                ll3.setVisibility(View.VISIBLE)
                ll4.setVisibility(View.VISIBLE)
                ll5.setVisibility(View.INVISIBLE)
                ll6.setVisibility(View.INVISIBLE)
                // Slot 1 in the four-item branch. Its binding is the same as in the smaller
                // branches.
                GlideEngine.createGlideEngine().loadImage(context,data[0].head_img,ivRecommend1)
                tvRecommendTitle1.setText(data[0].title)
                tvRecommendResidue1.setText("剩余"+data[0].balance_count)
                if (data[0].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].vip_price + "元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].no_vip_price + "元")
                    }
                }
                GlideEngine.createGlideEngine().loadImage(context,data[1].head_img,ivRecommend2)
                tvRecommendTitle2.setText(data[1].title)
                tvRecommendResidue2.setText("剩余"+data[1].balance_count)
                if (data[1].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].no_vip_price + "元")
                    }
                }
                // Slot 3 in the four-item branch, bound from `data[2]`.
                GlideEngine.createGlideEngine().loadImage(context,data[2].head_img,ivRecommend3)
                tvRecommendTitle3.setText(data[2].title)
                tvRecommendResidue3.setText("剩余"+data[2].balance_count)
                if (data[2].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].no_vip_price + "元")
                    }
                }
                // Slot 4 is bound from `data[3]`. Its price follows the same base choice and
                // wait-bind rule as the other slots.
                GlideEngine.createGlideEngine().loadImage(context,data[3].head_img,ivRecommend4)
                tvRecommendTitle4.setText(data[3].title)
                tvRecommendResidue4.setText("剩余"+data[3].balance_count)
                if (data[3].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice4.setText(BigDecimal(data[3].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice4.setText(data[3].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice4.setText(BigDecimal(data[3].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice4.setText(data[3].no_vip_price + "元")
                    }
                }
                // Listeners for all four visible slots follow, each posting its own item's id.
                tvGoTask1.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask2.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask3.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                // Slot 4's button posts `data[3].id`.
                tvGoTask4.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[3].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[3].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
            }
            // Five items: slots 1 to 5 are filled. Only slot 6 stays `INVISIBLE`.
            5->{
                ll1.setVisibility(View.VISIBLE)
                ll2.setVisibility(View.VISIBLE)
                ll3.setVisibility(View.VISIBLE)
                ll4.setVisibility(View.VISIBLE)
                ll5.setVisibility(View.VISIBLE)
                ll6.setVisibility(View.INVISIBLE)
                // Slot 1 in the five-item branch, bound from `data[0]`.
                GlideEngine.createGlideEngine().loadImage(context,data[0].head_img,ivRecommend1)
                tvRecommendTitle1.setText(data[0].title)
                tvRecommendResidue1.setText("剩余"+data[0].balance_count)
                if (data[0].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].vip_price + "元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].no_vip_price + "元")
                    }
                }
                GlideEngine.createGlideEngine().loadImage(context,data[1].head_img,ivRecommend2)
                tvRecommendTitle2.setText(data[1].title)
                tvRecommendResidue2.setText("剩余"+data[1].balance_count)
                if (data[1].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].no_vip_price + "元")
                    }
                }
                GlideEngine.createGlideEngine().loadImage(context,data[2].head_img,ivRecommend3)
                tvRecommendTitle3.setText(data[2].title)
                tvRecommendResidue3.setText("剩余"+data[2].balance_count)
                if (data[2].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].no_vip_price + "元")
                    }
                }
                // Slot 4 in the five-item branch, bound from `data[3]`.
                GlideEngine.createGlideEngine().loadImage(context,data[3].head_img,ivRecommend4)
                tvRecommendTitle4.setText(data[3].title)
                tvRecommendResidue4.setText("剩余"+data[3].balance_count)
                if (data[3].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice4.setText(BigDecimal(data[3].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice4.setText(data[3].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice4.setText(BigDecimal(data[3].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice4.setText(data[3].no_vip_price + "元")
                    }
                }
                // Slot 5 is bound from `data[4]`. This is the first branch that uses `data[4]`, so
                // a list of exactly five is required to reach it.
                GlideEngine.createGlideEngine().loadImage(context,data[4].head_img,ivRecommend5)
                tvRecommendTitle5.setText(data[4].title)
                tvRecommendResidue5.setText("剩余"+data[4].balance_count)
                if (data[4].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice5.setText(BigDecimal(data[4].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice5.setText(data[4].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice5.setText(BigDecimal(data[4].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice5.setText(data[4].no_vip_price + "元")
                    }
                }
                // Listeners for the five visible slots. Each one posts once per click and then
                // cancels the dialog.
                tvGoTask1.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask2.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask3.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask4.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[3].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[3].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                // Slot 5's button posts `data[4].id`.
                tvGoTask5.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[4].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[4].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
            }
            // Six items, the most the layout holds: every slot is visible and bound. A seventh
            // item would still count in the header total, but no branch would match, leaving every
            // row unbound.
            6->{
                ll1.setVisibility(View.VISIBLE)
                ll2.setVisibility(View.VISIBLE)
                ll3.setVisibility(View.VISIBLE)
                ll4.setVisibility(View.VISIBLE)
                ll5.setVisibility(View.VISIBLE)
                ll6.setVisibility(View.VISIBLE)
                // Slot 1 in the six-item branch, bound from `data[0]`.
                GlideEngine.createGlideEngine().loadImage(context,data[0].head_img,ivRecommend1)
                tvRecommendTitle1.setText(data[0].title)
                tvRecommendResidue1.setText("剩余"+data[0].balance_count)
                if (data[0].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].vip_price + "元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice1.setText(BigDecimal(data[0].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice1.setText(data[0].no_vip_price + "元")
                    }
                }
                GlideEngine.createGlideEngine().loadImage(context,data[1].head_img,ivRecommend2)
                tvRecommendTitle2.setText(data[1].title)
                tvRecommendResidue2.setText("剩余"+data[1].balance_count)
                if (data[1].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice2.setText(BigDecimal(data[1].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice2.setText(data[1].no_vip_price + "元")
                    }
                }
                GlideEngine.createGlideEngine().loadImage(context,data[2].head_img,ivRecommend3)
                tvRecommendTitle3.setText(data[2].title)
                tvRecommendResidue3.setText("剩余"+data[2].balance_count)
                if (data[2].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice3.setText(BigDecimal(data[2].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice3.setText(data[2].no_vip_price + "元")
                    }
                }
                // Slot 4 in the six-item branch, bound from `data[3]`.
                GlideEngine.createGlideEngine().loadImage(context,data[3].head_img,ivRecommend4)
                tvRecommendTitle4.setText(data[3].title)
                tvRecommendResidue4.setText("剩余"+data[3].balance_count)
                if (data[3].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice4.setText(BigDecimal(data[3].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice4.setText(data[3].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice4.setText(BigDecimal(data[3].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice4.setText(data[3].no_vip_price + "元")
                    }
                }
                GlideEngine.createGlideEngine().loadImage(context,data[4].head_img,ivRecommend5)
                tvRecommendTitle5.setText(data[4].title)
                tvRecommendResidue5.setText("剩余"+data[4].balance_count)
                if (data[4].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice5.setText(BigDecimal(data[4].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice5.setText(data[4].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice5.setText(BigDecimal(data[4].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice5.setText(data[4].no_vip_price + "元")
                    }
                }
                // Slot 6 is bound from `data[5]`, the highest index this method reads.
                GlideEngine.createGlideEngine().loadImage(context,data[5].head_img,ivRecommend6)
                tvRecommendTitle6.setText(data[5].title)
                tvRecommendResidue6.setText("剩余"+data[5].balance_count)
                if (data[5].is_vip){
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice6.setText(BigDecimal(data[5].vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice6.setText(data[5].vip_price+"元")
                    }
                }else{
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        tvRecommendPrice6.setText(BigDecimal(data[5].no_vip_price).add(BigDecimal(ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)).toString() + "元")
                    }else{
                        tvRecommendPrice6.setText(data[5].no_vip_price + "元")
                    }
                }
                // Listeners for all six slots follow. Each reads `cashIndexData` again when
                // tapped, so the flag must still be non-null at click time.
                tvGoTask1.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[0].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask2.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[1].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask3.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[2].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask4.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[3].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[3].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                tvGoTask5.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[4].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[4].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
                // Last listener. After it, every visible button posts its own item's id and then
                // closes the dialog.
                tvGoTask6.setOnClickListener {
                    if (ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind!!){
                        TaskCallbacks.getInstance().postTask(data[5].id, 0,3,ZbMainNewFragment.cashIndexData?.has_double_card_wait_bind_amount!!)
                    }else{
                        TaskCallbacks.getInstance().postTask(data[5].id, 0,0,"0")
                    }
                    dialog.cancel()
                }
            }
        }
        //关闭点击事件
        ivClose.setOnClickListener { v: View? -> dialog.cancel() }
        // Tapping outside the dialog also cancels it, in addition to the close icon. Neither path
        // posts a task.
        dialog.setCanceledOnTouchOutside(true)
        // With `setCancelable(true)`, the back key cancels the dialog too, again without posting
        // anything.
        dialog.setCancelable(true)
        // The content view is handed over after all rows and listeners are set and before
        // `show()`, so the dialog appears with the fully bound tree.
        dialog.setView(view)
        // A dialog's window is normally present once the dialog object exists. It is still
        // null-checked before it is resized.
        val window = dialog.window
        if (window != null) {
            // -1 and -2 are `ViewGroup.LayoutParams.MATCH_PARENT` and `WRAP_CONTENT`. The dialog
            // spans the screen width, and its height follows the content, which stays the same for
            // every item count because hidden rows are `INVISIBLE` rather than `GONE`.
            window.setLayout(-1, -2)
        }
        // `show()` displays the dialog and returns at once. The method does not wait for a choice,
        // and results leave only through the `postTask` calls in the row listeners.
        dialog.show()
    }

}
