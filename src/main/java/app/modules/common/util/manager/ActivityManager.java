/*
 * Holds one list guarded by the instance lock. Every add removes the activity first, so each
 * activity appears at most once and re-adding moves it to the most recent position. Activities
 * leave the list only when removed or destroyed, so the current one can be a paused or stopped
 * activity.
 */
package app.modules.common.util.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the app's live activities, most recently created or resumed last, so that code without a
 * screen of its own (listeners, view models, JS bridges) can reach the current one.
 * The Application calls {@link #init(Application)} once; activities are then tracked through
 * lifecycle callbacks. {@link #addActivity}/{@link #removeActivity} stay for screens that register
 * themselves.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Ordered from oldest to most recent. It holds strong references until onActivityDestroyed or
     * removeActivity drops them.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Unregistering first means repeated init calls leave exactly one registration.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void addActivity(Activity activity) {
        // For a list [A, B], addActivity(A) gives [B, A], and a new activity C then gives [B, A,
        // C].
        activities.remove(activity);
        activities.addLast(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The resumed (or, while none is, the last created) activity; null before the first one. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    public void finishCurrentActivity() {
        // The list is read under the lock, but finish is called outside it. The activity only
        // leaves the list later, when its destroy callback runs.
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming moves an activity back to the end. Returning to A after B closes makes A
        // current again, even if it was created before others still in the list.
        addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
