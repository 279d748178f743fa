/*
 * Exposes DaltaNiaSkinMainFragment under an ARouter path as a FragmentProvider, so callers obtain
 * it by that path string.
 */
package daltania.route;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zaltavia.game_guess_idiom.fragment.DaltaNiaSkinMainFragment;

import app.common.base.core.provider.FragmentProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/moduleGameDaltaNia/DaltaNiaSkinFragment", name = "猜成语游戏")
public class DaltaNiaSkinFragmentService implements FragmentProvider {

    /**
     * Does nothing, since the provider holds no state.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Each call returns a separate instance from newInstance.
     */
    @Override
    public Fragment createFragment() {
        return DaltaNiaSkinMainFragment.newInstance();
    }

}
