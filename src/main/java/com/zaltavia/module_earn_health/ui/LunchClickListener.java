/*
 * Click handler that keeps an EatDetailDialog, an Eat record and a view from construction, and
 * forwards the lunch entry when clicked.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the lunch's id, coin flag and amount to the dialog.
 */
public final class LunchClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // The stored view reaches the dialog, not the clicked one; a null lunch entry throws
        // NullPointerException here.
        EatDetailDialog.handleMealClick(presenter, eat.getLunch().getId(), eat.getLunch().is_coin(), eat.getLunch().getAmount(), this.view);
    }

    public LunchClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
