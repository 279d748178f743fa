/*
 * Both operations reach the clipboard through the currently tracked activity; with none, copying
 * does nothing and reading returns the empty string.
 */
package com.zaltavia.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.modules.common.util.manager.ActivityManager;

/** The system clipboard. */
public final class CopyUtils {

    private CopyUtils() {
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = clipboard();
        if (clipboard != null) {
            // "text" is only the clip's label, not its content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** The clipboard's text; empty when it holds none. */
    public static String getCopyContent() {
        ClipboardManager clipboard = clipboard();
        // Presence and at least one item are checked before item 0 is read, so an empty clipboard
        // returns "" rather than throwing.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        // An item holding a URI or intent has null text, which also becomes "".
        return text == null ? "" : text.toString();
    }

    private static ClipboardManager clipboard() {
        Activity activity = ActivityManager.getInstance().currentActivity();
        return activity == null ? null : (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
