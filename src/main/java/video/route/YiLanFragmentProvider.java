/*
 * ARouter registers this FragmentProvider under its route path, so lookups by that path reach it.
 * Both create methods hand out the screen through YiLanMainFragment.Companion.newInstance().
 */
package video.route;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.base.core.provider.FragmentProvider;

import com.zaltavia.module_video.fragment.YiLanMainFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/moduleCoreVideo/YilanFragment", name = "")
public final class YiLanFragmentProvider implements FragmentProvider {

    /**
     * Nothing is prepared here, so the Context may be null, and creating a fragment needs no
     * earlier call.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    @NotNull
    @Override
    public Fragment createFragment() {
        return YiLanMainFragment.Companion.newInstance();
    }

    @NotNull
    @Override
    public Fragment createTabFragment() {
        return YiLanMainFragment.Companion.newInstance();
    }
}
