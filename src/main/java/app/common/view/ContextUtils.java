/*
 * Walks from a view or context to the Activity that hosts it. Every public entry funnels into
 * findActivity, which returns the context itself when it is an Activity and otherwise recurses
 * into the base context of each wrapper layer. The AppCompat variants then narrow that result,
 * returning null rather than throwing when the host is a plain Activity or no Activity is found. A
 * null view or context yields null.
 */
package app.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TintContextWrapper;

import kotlin.jvm.JvmStatic;

import l.c.a.e_2;

public final class ContextUtils {
    public static final app.common.view.ContextUtils INSTANCE;

    @JvmStatic
    @e_2
    public static final Activity getActivityFromView(@e_2 View view) {
        return getActivity(view != null ? view.getContext() : null);
    }

    @JvmStatic
    @e_2
    public static final AppCompatActivity getAppCompatActivityFromView(@e_2 View view) {
        Activity activity = getActivityFromView(view);
        Object result = activity instanceof AppCompatActivity ? activity : null;
        return (AppCompatActivity) result;
    }

    @JvmStatic
    public static final Activity findActivity(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            // A TintContextWrapper is unwrapped first
            TintContextWrapper tintWrapper = context instanceof TintContextWrapper ? (TintContextWrapper) context : null;
            if (tintWrapper != null) {
                activity = findActivity(tintWrapper.getBaseContext());
            } else {
                activity = null;
            }
        }

        if (activity != null) {
            return activity;
        }

        // Also reached when a TintContextWrapper's base held no Activity, since it is itself a
        // ContextWrapper.
        ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
        if (wrapper != null) {
            return findActivity(wrapper.getBaseContext());
        }
        return null;
    }

    @JvmStatic
    @e_2
    public static final Activity getActivity(@e_2 Context context) {
        return findActivity(context);
    }

    @JvmStatic
    @e_2
    public static final AppCompatActivity getAppCompatActivity(@e_2 Context context) {
        Activity activity = getActivity(context);
        Object result = activity instanceof AppCompatActivity ? activity : null;
        return (AppCompatActivity) result;
    }

    static {
        app.common.view.ContextUtils instance = new app.common.view.ContextUtils();
        INSTANCE = instance;
    }
}
