/*
 * ARouter provider contract through which modules build their fragments.
 */
package app.common.base.core.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** An ARouter provider that hands out a module's fragment by route path. */
public interface FragmentProvider extends IProvider {

    /**
     * Each implementation decides which fragment it returns.
     */
    Fragment createFragment();

    /** The fragment to show as a tab; the plain one unless a module has its own. */
    default Fragment createTabFragment() {
        return createFragment();
    }
}
