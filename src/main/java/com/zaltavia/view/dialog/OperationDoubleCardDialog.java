package com.zaltavia.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltavia.view.R;

/** The double card on offer: its amount, and a video that gets it. The video's callback dismisses it. */
public final class OperationDoubleCardDialog {

    private static AlertDialog dialog;

    private OperationDoubleCardDialog() {
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    public static void show(Context context, String amount, OnClick listener) {
        dialog = new AlertDialog.Builder(context, R.style.AccountDialogStyle).create();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_operation_double_card, null);
        ((TextView) v.findViewById(R.id.tv_amount)).setText(amount);
        v.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        v.findViewById(R.id.fl_video).setOnClickListener(view -> listener.video());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(v);
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClick {
        void video();
    }
}
