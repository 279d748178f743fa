/*
 * Exposes DaltaNiaFragment under an ARouter path as a FragmentProvider, so callers obtain it by
 * that path string.
 */
package daltania.route;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zaltavia.game_guess_idiom.fragment.DaltaNiaFragment;

import app.common.base.core.provider.FragmentProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/moduleGameDaltaNia/DaltaNiaFragment", name = "猜成语游戏")
public class DaltaNiaFragmentService implements FragmentProvider {

    /**
     * Left empty because the provider keeps no state to set up.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * A new fragment comes from newInstance on each call.
     */
    @Override
    public Fragment createFragment() {
        return DaltaNiaFragment.newInstance();
    }

}
