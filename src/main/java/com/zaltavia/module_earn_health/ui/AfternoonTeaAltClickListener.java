/*
 * Click handler bound at construction to one EatDetailDialog, one Eat record and one view, and
 * forwarding the afternoon tea entry on each click.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the afternoon tea's id, coin flag and amount to the dialog.
 */
public final class AfternoonTeaAltClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // The afternoon tea fields are read at click time, so a later change to the Eat object is
        // seen; a null entry throws NullPointerException here.
        EatDetailDialog.handleMealClick(presenter, eat.getAfternoon_tea().getId(), eat.getAfternoon_tea().is_coin(), eat.getAfternoon_tea().getAmount(), this.view);
    }

    public AfternoonTeaAltClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
