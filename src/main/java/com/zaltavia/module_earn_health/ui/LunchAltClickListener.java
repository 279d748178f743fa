/*
 * Click handler bound at construction to an EatDetailDialog, an Eat record and a view, and
 * forwarding the lunch entry on each click.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the lunch's id, coin flag and amount to the dialog.
 */
public final class LunchAltClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // Lunch fields are read when clicked, so later changes to the Eat object apply; a null
        // lunch entry throws NullPointerException.
        EatDetailDialog.handleMealClick(presenter, eat.getLunch().getId(), eat.getLunch().is_coin(), eat.getLunch().getAmount(), this.view);
    }

    public LunchAltClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
