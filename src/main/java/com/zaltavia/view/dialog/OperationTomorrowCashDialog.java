package com.zaltavia.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltavia.view.R;

/**
 * Tomorrow's cash: the amount that opens tomorrow, and a video that secures it. The dialog stays
 * open while the video plays; the video's callback dismisses it. One instance at a time.
 */
public final class OperationTomorrowCashDialog {

    public static AlertDialog dialog;

    private OperationTomorrowCashDialog() {
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    /** {@code isFirst}: the first tomorrow cash of this user, marked by a badge. */
    public static void show(Context context, boolean isFirst, String amount, OnClick listener) {
        dialog = new AlertDialog.Builder(context, R.style.AccountDialogStyle).create();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_operation_tomorrow_cash, null);
        ((TextView) v.findViewById(R.id.tv_amount)).setText(amount);
        v.findViewById(R.id.iv_first).setVisibility(isFirst ? View.VISIBLE : View.GONE);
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
        /** Watch the video that secures tomorrow's cash. */
        void video();
    }
}
