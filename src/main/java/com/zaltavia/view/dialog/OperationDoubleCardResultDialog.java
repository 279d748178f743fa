package com.zaltavia.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltavia.view.R;

/** The double card got: its amount; the acquire click (the listener) closes it. */
public final class OperationDoubleCardResultDialog {

    private static AlertDialog dialog;

    private OperationDoubleCardResultDialog() {
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    public static void show(Context context, String amount, OnClick listener) {
        dialog = new AlertDialog.Builder(context, R.style.AccountDialogStyle).create();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_operation_double_card_result, null);
        ((TextView) v.findViewById(R.id.tv_amount)).setText(amount);
        v.findViewById(R.id.fl_acquire).setOnClickListener(view -> listener.acquire());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setView(v);
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClick {
        void acquire();
    }
}
