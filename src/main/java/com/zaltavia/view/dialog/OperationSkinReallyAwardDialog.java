package com.zaltavia.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltavia.view.R;

/** Today's cash reward credited: its amount; acquire closes it and hands back to the skin home. */
public final class OperationSkinReallyAwardDialog {

    private static AlertDialog dialog;

    private OperationSkinReallyAwardDialog() {
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    public static void show(Context context, String amount, OnClick listener) {
        dialog = new AlertDialog.Builder(context, R.style.AccountDialogStyle).create();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_operation_skin_really_award, null);
        ((TextView) v.findViewById(R.id.tv_amount)).setText(amount);
        v.findViewById(R.id.fl_acquire).setOnClickListener(view -> {
            dialog.dismiss();
            listener.acquire();
        });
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
