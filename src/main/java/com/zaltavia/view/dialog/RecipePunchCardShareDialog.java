package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zaltavia.view.R;

/** The punch-card game's share sheet: WeChat or Moments. */
public final class RecipePunchCardShareDialog {

    private RecipePunchCardShareDialog() {
    }

    public static Dialog show(Activity activity, OnShareClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_punch_card_share);
        dialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> { dialog.dismiss(); listener.onShareWechat(); });
        dialog.findViewById(R.id.ll_circle).setOnClickListener(v -> { dialog.dismiss(); listener.onShareWeCircle(); });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    public interface OnShareClickListener {
        void onShareWechat();

        void onShareWeCircle();
    }
}
