/*
 * Shows a list of recipes in a plain AlertDialog. One BaseQuickAdapter binds each FineFoodData's
 * title and image into a row. show() inflates the list layout, attaches that same adapter and the
 * caller's click listener, and opens the dialog. Nothing here fills the adapter's data, so callers
 * supply the items through the public adapter property.
 */
package app.norriro.ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.norriro.rx.FineFoodItemClick
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_norriro.R
import com.zaltavia.module_norriro.data.FineFoodData

/** A dialog listing recommended recipes; a click opens one. */
class FineFoodDialog {

    val adapter = object : BaseQuickAdapter<FineFoodData, BaseViewHolder>(R.layout.norriro_item_fine_food) {
        override fun convert(holder: BaseViewHolder, item: FineFoodData) {
            holder.setText(R.id.tvTitle, item.title)
            // context here is the adapter's own, taken from the RecyclerView it is attached to,
            // not the parameter of show().
            Glide.with(context).load(item.imageUrl).into(holder.getView<ImageView>(R.id.ivImage))
        }
    }

    fun show(context: Context, listener: FineFoodItemClick) {
        val view = LayoutInflater.from(context).inflate(R.layout.norriro_dialog_list, null)
        // The !! throws at once if the inflated layout has no rvList view.
        val list = view.findViewById<RecyclerView>(R.id.rvList)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The adapter is shared across calls, so each show() replaces the listener set by the
        // previous one.
        adapter.setOnItemClickListener(listener)
        AlertDialog.Builder(context).setView(view).show()
    }
}
