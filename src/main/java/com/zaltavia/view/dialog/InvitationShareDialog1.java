package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zaltavia.view.R;

/** The newer invitation share sheet: WeChat, QQ, face to face, or copy the link. */
public final class InvitationShareDialog1 {

    private InvitationShareDialog1() {
    }

    public static Dialog show(Activity activity, OnShareClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_invitation_share1);
        dialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> { dialog.dismiss(); listener.onShareWechat(); });
        dialog.findViewById(R.id.ll_qq).setOnClickListener(v -> { dialog.dismiss(); listener.onShareQq(); });
        dialog.findViewById(R.id.ll_face).setOnClickListener(v -> { dialog.dismiss(); listener.onShareFace(); });
        dialog.findViewById(R.id.ll_copy).setOnClickListener(v -> { dialog.dismiss(); listener.onCopy(); });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    public interface OnShareClickListener {
        void onShareWechat();

        void onShareQq();

        void onShareFace();

        void onCopy();
    }
}
