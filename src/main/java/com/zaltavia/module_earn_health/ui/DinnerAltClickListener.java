/*
 * Click handler bound at construction to an EatDetailDialog, an Eat record and a view, and
 * forwarding the dinner entry on each click.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the dinner's id, coin flag and amount to the dialog.
 */
public final class DinnerAltClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // Dinner fields are read on every click, so later changes to the Eat object apply; a null
        // dinner entry throws NullPointerException.
        EatDetailDialog.handleMealClick(presenter, eat.getDinner().getId(), eat.getDinner().is_coin(), eat.getDinner().getAmount(), this.view);
    }

    public DinnerAltClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
