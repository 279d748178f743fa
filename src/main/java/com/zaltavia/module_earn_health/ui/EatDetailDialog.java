/*
 * Builds an AlertDialog from dialog_eat_detail and wires each of the five meals twice, on its
 * button and on its icon. Each listener gets this dialog, the meal data and the root view.
 * Claiming goes through handleMealClick, which closes the dialog and hands the meal to the first
 * EatSubsidyFragment found in the activity's fragment tree. show must run before handleMealClick,
 * because the latter dismisses the dialog that show created.
 */
package com.zaltavia.module_earn_health.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltavia.module_ad.manager.DialogNativeExpressManager;
import com.zaltavia.module_earn_health.R;
import com.zaltavia.module_earn_health.data.HealthViewData;
import com.zaltavia.module_earn_health.fragment.EatSubsidyFragment;

import java.util.List;

/**
 * Today's five meals. A claimable meal's button (or its icon) claims its subsidy on the meal
 * screen; the dialog also carries a native ad and a close button.
 */
public final class EatDetailDialog {
    private AlertDialog dialog;

    public void show(Context context, HealthViewData.Eat eat) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_eat_detail, null);
        // The dialog exists before the listeners are bound so DismissClickListener can be given
        // it.
        dialog = new AlertDialog.Builder(context).setView(view).create();
        bind(view, R.id.btn_breakfast, eat.getBreakfast(), new BreakfastClickListener(this, eat, view));
        bind(view, R.id.iv_breakfast, eat.getBreakfast(), new BreakfastAltClickListener(this, eat, view));
        bind(view, R.id.btn_lunch, eat.getLunch(), new LunchClickListener(this, eat, view));
        bind(view, R.id.iv_lunch, eat.getLunch(), new LunchAltClickListener(this, eat, view));
        bind(view, R.id.btn_afternoon_tea, eat.getAfternoon_tea(), new AfternoonTeaClickListener(this, eat, view));
        bind(view, R.id.iv_afternoon_tea, eat.getAfternoon_tea(), new AfternoonTeaAltClickListener(this, eat, view));
        bind(view, R.id.btn_dinner, eat.getDinner(), new DinnerClickListener(this, eat, view));
        bind(view, R.id.iv_dinner, eat.getDinner(), new DinnerAltClickListener(this, eat, view));
        bind(view, R.id.btn_night_snack, eat.getNight_snack(), new NightSnackClickListener(this, eat, view));
        bind(view, R.id.iv_night_snack, eat.getNight_snack(), new NightSnackAltClickListener(this, eat, view));
        view.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(dialog));
        // The dialog is shown before the ad is requested. The ad needs an Activity, so with any
        // other context the dialog opens without one.
        dialog.show();
        if (context instanceof Activity) {
            DialogNativeExpressManager ad = new DialogNativeExpressManager((Activity) context);
            ad.setLoadListener(new AdLoadListener());
            ad.setAdListener(new AdCallbackListener());
            // Both pairs of frames are handed over; which pair the manager fills is left to it.
            ad.show((FrameLayout) view.findViewById(R.id.fl_layout), (FrameLayout) view.findViewById(R.id.fl_container),
                    (FrameLayout) view.findViewById(R.id.fl_layout_csj), (FrameLayout) view.findViewById(R.id.fl_container_csj));
        }
    }

    /** Only a meal that is open and not yet claimed (status 1) can be clicked. */
    private static void bind(View root, int id, HealthViewData.Meal meal, View.OnClickListener listener) {
        View button = root.findViewById(id);
        // Any other status disables the view, so its listener stays attached but a click does not
        // reach it.
        button.setEnabled(meal.getStatus() == 1);
        button.setOnClickListener(listener);
    }

    /** Closes the dialog and claims the meal on the meal screen of the dialog's activity. */
    public static void handleMealClick(EatDetailDialog dialog, String id, int is_coin, String amount, View view) {
        // Dismissed first, so the dialog closes even when no meal screen is found and the claim is
        // dropped.
        dialog.dialog.dismiss();
        Context context = view.getContext();
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // Searches every fragment of the activity, including nested ones; eatCan receives the meal
        // id, the unit flag and the amount.
        EatSubsidyFragment fragment = find(((FragmentActivity) context).getSupportFragmentManager().getFragments());
        if (fragment != null) {
            fragment.eatCan(id, is_coin, amount);
        }
    }

    /** The meal screen among these fragments or their children (it may be a tab of another screen). */
    private static EatSubsidyFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // The search goes depth first and returns the first match. Children are read only from
            // added fragments, since getChildFragmentManager throws on a fragment that is not
            // attached.
            EatSubsidyFragment found = fragment instanceof EatSubsidyFragment ? (EatSubsidyFragment) fragment
                    : fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments()) : null;
            if (found != null) {
                return found;
            }
        }
        // No fragment in the tree is a meal screen.
        return null;
    }
}
