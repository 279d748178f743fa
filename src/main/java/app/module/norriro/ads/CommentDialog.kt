/*
 * Shows a dialog with a list of comments and an input box. The adapter is a public field that
 * outlives each dialog: the caller fills it with comments, and every call to show reuses that same
 * adapter and list. A valid submit clears the input, closes the dialog and then notifies the
 * listener.
 */
package app.module.norriro.ads

import android.app.Activity
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_norriro.R
import com.zaltavia.module_norriro.data.FoodDataDetailData

/** A recipe's comments, with a box to write one. */
class CommentDialog {

    interface OnSubmitListener {
        fun onSubmitted()
    }

    /**
     * Binds each comment's user name and content. The rows keep no other state.
     */
    val adapter = object : BaseQuickAdapter<FoodDataDetailData.Comment, BaseViewHolder>(R.layout.norriro_item_comment) {
        override fun convert(holder: BaseViewHolder, item: FoodDataDetailData.Comment) {
            holder.setText(R.id.tvName, item.userName)
            holder.setText(R.id.tvContent, item.content)
        }
    }

    fun show(activity: Activity, listener: OnSubmitListener) {
        val view = LayoutInflater.from(activity).inflate(R.layout.norriro_dialog_comment, null)
        val list = view.findViewById<RecyclerView>(R.id.rvList)!!
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        val input = view.findViewById<EditText>(R.id.etComment)!!
        view.findViewById<android.view.View>(R.id.tvSubmit)!!.setOnClickListener {
            // Empty or whitespace-only text is ignored and the dialog stays open, so the listener
            // is called only after a non-blank entry.
            if (input.text.isNullOrBlank()) return@setOnClickListener
            input.text = null
            dialog.dismiss()
            listener.onSubmitted()
        }
        dialog.show()
    }
}
