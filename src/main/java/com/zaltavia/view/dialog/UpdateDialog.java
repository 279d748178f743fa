/*
 * Shows an update prompt and sends the download link to whatever app handles a view intent.
 * updateType decides whether the user can leave the prompt without updating.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zaltavia.view.R;

/**
 * A new version: its title, version name and notes; "update" downloads the APK at apkUrl in the
 * browser. updateType 1 is a forced update: no way to close the dialog.
 */
public final class UpdateDialog {

    private UpdateDialog() {
    }

    public static Dialog show(Context context, String title, String version, int versionNumber, String content,
                              String apkUrl, int updateType) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_update);
        // Only updateType 1 forces the update. 0, 2 or any other value gives the optional prompt,
        // with a cancel button and the back key working.
        boolean forced = updateType == 1;
        dialog.setCancelable(!forced);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_version)).setText(version);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        View cancel = dialog.findViewById(R.id.btn_cancel);
        cancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_update).setOnClickListener(v -> {
            // A forced dialog stays open after the tap, so it is still there when the user comes
            // back from the browser. An optional dialog closes before the link is opened.
            if (!forced) {
                dialog.dismiss();
            }
            try {
                // Uri.parse accepts any string without checking it, so a malformed apkUrl only
                // shows up here, as a start with no handler that the catch absorbs.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
            } catch (ActivityNotFoundException ignored) {
                // no browser: the dialog stays for another try
            }
        });
        dialog.show();
        return dialog;
    }
}
