/*
 * Click handler holding an EatDetailDialog, an Eat record and a view from construction, and
 * forwarding the afternoon tea entry when clicked.
 */
package com.zaltavia.module_earn_health.ui;

import android.view.View;

import com.zaltavia.module_earn_health.data.HealthViewData;

/*
 * Meal button: passes the afternoon tea's id, coin flag and amount to the dialog.
 */
public final class AfternoonTeaClickListener implements View.OnClickListener {
    public final EatDetailDialog presenter;
    public final HealthViewData.Eat eat;
    public final View view;

    @Override
    public final void onClick(View view) {
        // The stored view is passed, not the clicked one; the entry is looked up anew on each
        // click, and a null entry throws here.
        EatDetailDialog.handleMealClick(presenter, eat.getAfternoon_tea().getId(), eat.getAfternoon_tea().is_coin(), eat.getAfternoon_tea().getAmount(), this.view);
    }

    public AfternoonTeaClickListener(EatDetailDialog presenter, HealthViewData.Eat eat, View view) {
        this.presenter = presenter;
        this.eat = eat;
        this.view = view;
    }
}
