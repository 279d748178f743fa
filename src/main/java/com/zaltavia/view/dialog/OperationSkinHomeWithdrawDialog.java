package com.zaltavia.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltavia.view.R;

/**
 * Today's withdraw on the skin home: the steps done ({@code has} of {@code need}) and the withdraw
 * button, enabled once they are all done. The caller dismisses it when the reward has come.
 */
public final class OperationSkinHomeWithdrawDialog {

    public static AlertDialog dialog;

    private OperationSkinHomeWithdrawDialog() {
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    public static void show(Context context, int has, int need, OnClick listener) {
        dialog = new AlertDialog.Builder(context, R.style.AccountDialogStyle).create();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_operation_skin_home_withdraw, null);
        ((TextView) v.findViewById(R.id.tv_has)).setText(String.valueOf(has));
        ((TextView) v.findViewById(R.id.tv_need)).setText(String.valueOf(need));
        View withdraw = v.findViewById(R.id.fl_withdraw);
        withdraw.setEnabled(has >= need);
        withdraw.setOnClickListener(view -> listener.withdraw());
        v.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(v);
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClick {
        void withdraw();
    }
}
