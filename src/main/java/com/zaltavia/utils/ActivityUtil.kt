/*
 * Checked before showing UI on a context; any context that is not an Activity, such as the
 * application, counts as available.
 */
package com.zaltavia.utils

import android.app.Activity
import android.content.Context

object ActivityUtil {
    /** Whether a screen can still be shown on: a context that is no finishing or destroyed activity. */
    @JvmStatic
    fun isAvailable(context: Context?): Boolean {
        if (context == null) return false
        return context !is Activity || !(context.isFinishing || context.isDestroyed)
    }
}
