/*
 * Inflates the dialog, fills in the amount and the multiple label, and routes the two buttons to
 * the listener. It then shows the dialog and offers the four ad frames to the listener, whose
 * default does nothing.
 */
package com.zaltavia.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltavia.view.R;

/**
 * The "take or multiply" dialog of a reward: the amount in coins ({@code is_coin} 1) or cash, a
 * button to take it as it is and one to take it {@code multiple} times through a video. With a
 * non-zero {@code inspire_error_rate} the multiply button goes to {@link DoubleAccountNewDialogListener#clickErrorRate}.
 * The listener dismisses the returned dialog when it is done with it.
 */
public final class DoubleAccountNewDialog {

    public interface DoubleAccountNewDialogListener {
        void clickAcquire();

        void clickDouble();

        void clickErrorRate();

        /** The dialog's ad slots, for a caller that fills them. */
        default void showNativeExpress(FrameLayout fl_layout, FrameLayout fl_container, FrameLayout fl_layout_csj, FrameLayout fl_container_csj) {
        }
    }

    private DoubleAccountNewDialog() {
    }

    public static AlertDialog show(Context context, int is_coin, String amount, int multiple, int inspire_error_rate,
                                   DoubleAccountNewDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_double_account_new, null);
        ((TextView) view.findViewById(R.id.tv_amount)).setText(
                context.getString(is_coin == 1 ? R.string.account_amount_coin : R.string.account_amount_cash, amount));
        TextView doubleButton = view.findViewById(R.id.btn_double);
        // The multiple is formatted into the resource string, for example 3 into its placeholder.
        doubleButton.setText(context.getString(R.string.account_multiple, multiple));
        // Not cancelable, so back and outside taps do not close it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btn_acquire).setOnClickListener(v -> {
            dialog.dismiss();
            listener.clickAcquire();
        });
        doubleButton.setOnClickListener(v -> {
            // Any non-zero value sends every tap to clickErrorRate; 0 is the only value that
            // reaches clickDouble. The rate is not read as a percentage here.
            if (inspire_error_rate != 0) {
                listener.clickErrorRate();
            } else {
                listener.clickDouble();
            }
        });
        dialog.show();
        // Runs after show, so the frames are attached when the listener fills them.
        listener.showNativeExpress(view.findViewById(R.id.fl_layout), view.findViewById(R.id.fl_container),
                view.findViewById(R.id.fl_layout_csj), view.findViewById(R.id.fl_container_csj));
        return dialog;
    }
}
