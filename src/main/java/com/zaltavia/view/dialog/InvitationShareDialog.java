/*
 * Builds the share sheet through a package-private builder that wires the rows without showing.
 * The public show shows the sheet, and InvitationShareDialog1 reuses the builder with its own
 * layout.
 */
package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zaltavia.view.R;

/** The invitation share sheet: WeChat, QQ, or face to face. */
public final class InvitationShareDialog {

    private InvitationShareDialog() {
    }

    public static Dialog show(Activity activity, OnShareClickListener listener) {
        // The builder returns the sheet unshown; showing it here lets InvitationShareDialog1 wire
        // an extra row first.
        Dialog dialog = show(activity, R.layout.dialog_invitation_share, listener);
        dialog.show();
        return dialog;
    }

    /** The sheet on the given layout, not shown yet. */
    static Dialog show(Activity activity, int layout, OnShareClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> { dialog.dismiss(); listener.onShareWechat(); });
        dialog.findViewById(R.id.ll_qq).setOnClickListener(v -> { dialog.dismiss(); listener.onShareQq(); });
        dialog.findViewById(R.id.ll_face).setOnClickListener(v -> { dialog.dismiss(); listener.onShareFace(); });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public interface OnShareClickListener {
        void onShareWechat();

        void onShareQq();

        void onShareFace();
    }
}
