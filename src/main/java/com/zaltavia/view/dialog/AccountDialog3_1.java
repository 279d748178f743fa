/*
 * Builds and shows an AlertDialog from a layout, filling in the credited amount. It wires the
 * close button, then hands the ad frames to the listener. amountText is a shared formatter that
 * DoubleAccountDialog3_1 also uses.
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
 * The "reward credited" dialog: the amount in coins ({@code is_coin} 1) or cash, with ad slots the
 * caller fills through {@link AccountDialog3_1Listener#showNativeExpress}. Its button, or closing
 * it, completes the reward.
 */
public final class AccountDialog3_1 {

    public interface AccountDialog3_1Listener {
        void complete();

        /** The dialog's GDT frame and container, then its CSJ frame and container. */
        void showNativeExpress(FrameLayout fl_layout, FrameLayout fl_container, FrameLayout fl_layout_csj, FrameLayout fl_container_csj);
    }

    private AccountDialog3_1() {
    }

    /** The amount as the game dialogs write it: coins, or cash in yuan. */
    public static String amountText(int is_coin, String amount) {
        // For example, is_coin 1 with "50" gives "+50", and any other is_coin gives "+¥50".
        return is_coin == 1 ? "+" + amount : "+¥" + amount;
    }

    public static AlertDialog show(Context context, int is_coin, String amount, AccountDialog3_1Listener listener) {
        // Inflating with a null parent ignores the layout's root layout parameters; the dialog
        // supplies its own.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_account_3_1, null);
        ((TextView) view.findViewById(R.id.tv_amount)).setText(
                context.getString(is_coin == 1 ? R.string.account_amount_coin : R.string.account_amount_cash, amount));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // The dismiss listener fires on every dismissal, including the button, back and an outside
        // tap, so complete runs whichever way the dialog closes.
        dialog.setOnDismissListener(d -> listener.complete());
        view.findViewById(R.id.btn_complete).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Called after show, so the ad frames already belong to a visible window when the listener
        // fills them.
        listener.showNativeExpress(view.findViewById(R.id.fl_layout), view.findViewById(R.id.fl_container),
                view.findViewById(R.id.fl_layout_csj), view.findViewById(R.id.fl_container_csj));
        return dialog;
    }
}
