/*
 * Shared stateless predicate that accepts every fragment; test ignores its argument, so filtering
 * with INSTANCE keeps everything, null included.
 */
package app.common.view;

import androidx.fragment.app.Fragment;

public final class AlwaysTruePredicate<T> implements Predicate<Fragment> {
    public static final app.common.view.AlwaysTruePredicate INSTANCE;

    @Override
    public final boolean test(Fragment fragment) {
        return true;
    }

    static {
        app.common.view.AlwaysTruePredicate instance = new app.common.view.AlwaysTruePredicate();
        INSTANCE = instance;
    }
}
