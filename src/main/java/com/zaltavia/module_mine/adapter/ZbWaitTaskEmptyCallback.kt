/*
 * A ConfirmDialog listener that does nothing on accept or cancel.
 */
package com.zaltavia.module_mine.adapter

import com.zaltavia.module_mine.dialog.ConfirmDialog

class ZbWaitTaskEmptyCallback internal constructor() : ConfirmDialog.OnConfirmListener {
    override fun onAccept() {

    }

    override fun onCancel() {

    }

}
