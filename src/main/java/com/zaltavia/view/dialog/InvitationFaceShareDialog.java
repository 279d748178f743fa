/*
 * Shows a Dialog whose poster ImageView is filled from the Base64 part of imageUrl. Four share
 * rows each dismiss the dialog and then call their listener method, and the close icon only
 * dismisses.
 */
package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.zaltavia.utils.bitmap.BitmapUtils;
import com.zaltavia.view.R;

/**
 * Face-to-face invitation: the page's poster (a data URL, "data:image/png;base64,...") shown big,
 * to be scanned, shared to WeChat, Moments or QQ, or saved.
 */
public final class InvitationFaceShareDialog {

    private InvitationFaceShareDialog() {
    }

    public static Dialog show(Activity activity, String imageUrl, OnShareClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_invitation_face_share);
        // Splitting on commas leaves the Base64 text in parts[1] for a data URL. Without a comma
        // the poster stays empty.
        String[] parts = imageUrl.split(",");
        if (parts.length >= 2) {
            ((ImageView) dialog.findViewById(R.id.iv_poster)).setImageBitmap(BitmapUtils.stringtoBitmap(parts[1]));
        }
        // Each handler dismisses before calling the listener, so the callback runs with the dialog
        // already closing.
        dialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> { dialog.dismiss(); listener.onShareWechat(); });
        dialog.findViewById(R.id.ll_circle).setOnClickListener(v -> { dialog.dismiss(); listener.onShareCircle(); });
        dialog.findViewById(R.id.ll_qq).setOnClickListener(v -> { dialog.dismiss(); listener.onShareQq(); });
        dialog.findViewById(R.id.ll_download).setOnClickListener(v -> { dialog.dismiss(); listener.onShareDownLoad(); });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    public interface OnShareClickListener {
        void onShareWechat();

        void onShareCircle();

        void onShareQq();

        void onShareDownLoad();
    }
}
