/*
 * Click handler bound at construction to an EatDetailDialog, an Eat record and a view, and
 * forwarding the breakfast entry on each click.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the breakfast's id, coin flag and amount to the dialog.
 */
public final class BreakfastAltClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // Breakfast fields are read when clicked, so later changes to the Eat object apply; a null
        // breakfast entry throws NullPointerException.
        EatDetailDialog.handleMealClick(presenter, eat.getBreakfast().getId(), eat.getBreakfast().is_coin(), eat.getBreakfast().getAmount(), this.view);
    }

    public BreakfastAltClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
