/*
 * Exposes Skin4DaltaNiaFragment as a FragmentProvider through ARouter; init does nothing and
 * createFragment returns newInstance().
 */
package daltania.route;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zaltavia.game_guess_idiom.fragment.Skin4DaltaNiaFragment;

import app.common.base.core.provider.FragmentProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * This path uses the moduleGameGuessIdiom prefix, not the moduleGameDaltaNia prefix of the sibling
 * providers, so callers must use this exact string.
 */
@Route(path = "/moduleGameGuessIdiom/GuessIdiomSkin4Fragment", name = "猜成语游戏")
public class Skin4DaltaNiaFragmentService implements FragmentProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment createFragment() {
        return Skin4DaltaNiaFragment.newInstance();
    }

}
