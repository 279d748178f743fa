/*
 * Click handler that keeps an EatDetailDialog, an Eat record and a view from construction, and
 * forwards the breakfast entry when clicked.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the breakfast's id, coin flag and amount to the dialog.
 */
public final class BreakfastClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // The stored view goes to the dialog instead of the clicked one; a null breakfast entry
        // throws here.
        EatDetailDialog.handleMealClick(presenter, eat.getBreakfast().getId(), eat.getBreakfast().is_coin(), eat.getBreakfast().getAmount(), this.view);
    }

    public BreakfastClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
