/*
 * Picks the LifecycleOwner a view should observe with: a Fragment returned by FragmentFinder.find
 * under FragmentPredicate, else the view's AppCompatActivity.
 */
package app.common.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.JvmStatic;

import l.c.a.e_2;

public final class ViewLifecycleFinder {
    public static final app.common.view.ViewLifecycleFinder INSTANCE;

    @JvmStatic
    @e_2
    public static final LifecycleOwner findLifecycleOwner(@e_2 View view) {
        // Prefer the hosting fragment, fall back to the activity
        Object found = FragmentFinder.find(view, Fragment.class, FragmentPredicate.INSTANCE);
        // A non-Fragment result is discarded; if no AppCompatActivity hosts the view either, null
        // is returned, so callers must handle that.
        Object candidate = found instanceof Fragment ? found : null;
        Fragment fragment = (Fragment) candidate;
        return (LifecycleOwner) (fragment != null ? (LifecycleOwner) fragment : ContextUtils.getAppCompatActivityFromView(view));
    }

    static {
        app.common.view.ViewLifecycleFinder instance = new app.common.view.ViewLifecycleFinder();
        INSTANCE = instance;
    }
}
