package com.zaltavia.module_lorrorix.widget

import android.view.View

import common.device.state.StateManager

import per.goweii.anylayer.Layer

object PhoneStateDialog1ShowOnClick : Layer.OnClickListener {
    /**
     * StateManager is notified first, then dialog.dismiss() runs.
     */
    override fun onClick(dialog: Layer, view: View) {
        StateManager.getInstance().onPhoneStateDialogClick()
        // Close the dialog after handling the click
        dialog.dismiss()
    }
}
