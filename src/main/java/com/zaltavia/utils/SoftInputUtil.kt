/*
 * A null view is ignored. Focus comes first because the keyboard opens on the focused view, and
 * SHOW_IMPLICIT makes it an implicit request.
 */
package com.zaltavia.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInputUtil {
    /** Focuses [view] and opens the keyboard on it. */
    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
