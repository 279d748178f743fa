/*
 * Click handler that keeps an EatDetailDialog, an Eat record and a view from construction, and
 * forwards the night snack entry when clicked.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the night snack's id, coin flag and amount to the dialog.
 */
public final class NightSnackClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // The stored view goes to the dialog instead of the clicked one; a null night snack entry
        // throws here.
        EatDetailDialog.handleMealClick(presenter, eat.getNight_snack().getId(), eat.getNight_snack().is_coin(), eat.getNight_snack().getAmount(), this.view);
    }

    public NightSnackClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
