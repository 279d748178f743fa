/*
 * Click handler bound at construction to an EatDetailDialog, an Eat record and a view, and
 * forwarding the night snack entry on each click.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the night snack's id, coin flag and amount to the dialog.
 */
public final class NightSnackAltClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // Night snack fields are read on each click, so later changes to the Eat object apply; a
        // null entry throws NullPointerException here.
        EatDetailDialog.handleMealClick(presenter, eat.getNight_snack().getId(), eat.getNight_snack().is_coin(), eat.getNight_snack().getAmount(), this.view);
    }

    public NightSnackAltClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
