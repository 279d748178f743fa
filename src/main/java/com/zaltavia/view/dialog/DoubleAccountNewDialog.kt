package com.zaltavia.view.dialog

import android.widget.FrameLayout

/** The reward dialog with a plain and a multiplied claim; [DoubleAccountDialog3_1] shows it. */
class DoubleAccountNewDialog {
    interface DoubleAccountNewDialogListener {
        fun clickAcquire()

        fun clickDouble()

        /** The multiplied claim went astray: the caller plays a video instead. */
        fun clickErrorRate()

        fun showNativeExpress(fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout) {}
    }
}
