/*
 * Reuses InvitationShareDialog's builder with its own layout, adds a copy row, then shows the
 * sheet. The listener extends the base one with onCopy.
 */
package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zaltavia.view.R;

/** The newer invitation share sheet: WeChat, QQ, face to face, or copy the link. */
public final class InvitationShareDialog1 {

    private InvitationShareDialog1() {
    }

    public static Dialog show(Activity activity, OnShareClickListener listener) {
        // This layout must also hold every id the base builder wires.
        Dialog dialog = InvitationShareDialog.show(activity, R.layout.dialog_invitation_share1, listener);
        // Wired before show, so the copy row is active as soon as the sheet appears.
        dialog.findViewById(R.id.ll_copy).setOnClickListener(v -> { dialog.dismiss(); listener.onCopy(); });
        dialog.show();
        return dialog;
    }

    public interface OnShareClickListener extends InvitationShareDialog.OnShareClickListener {
        void onCopy();
    }
}
