package com.zaltavia.module_lorrorix.widget

import android.view.View

import common.device.state.StateManager

import l.a.a.u

object PhoneStateDialog1ShowOnClick : u.e_2 {
    /**
     * StateManager is notified first, then dialog.b() runs.
     */
    override fun onClick(dialog: u, view: View) {
        StateManager.getInstance().onPhoneStateDialogClick()
        // Close the dialog after handling the click
        dialog.b()
    }
}
