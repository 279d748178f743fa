/*
 * Shows an AlertDialog list of box_text_types labels. A tap dismisses it and passes the TYPES code
 * at the tapped position to onClick.
 */
package com.zaltavia.module_box.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zaltavia.module_box.R

/** Lists the conversion types (box_text_types, in the order of [TYPES]) and reports the one chosen. */
class TextTypeDialog(private val context: Context, private val onClick: OnClick) {

    companion object {
        /** jisuapi fontconvert types: to simplified, to traditional, to Martian script. */
        val TYPES = listOf("2s", "2t", "2h")
    }

    interface OnClick {
        fun onclick(type: String)
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(R.array.box_text_types) { dialog, which ->
                dialog.dismiss()
                // which indexes TYPES directly, so an array with more than three labels makes this
                // throw.
                onClick.onclick(TYPES[which])
            }
            .show()
    }
}
