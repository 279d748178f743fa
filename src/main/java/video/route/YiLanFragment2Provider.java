/*
 * ARouter registers this FragmentProvider under its route path, so lookups by that path reach it.
 * Both create methods hand out the screen through YiLanMain2Fragment.Companion.newInstance().
 */
package video.route;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.base.core.provider.FragmentProvider;

import com.zaltavia.module_video.fragment.YiLanMain2Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/moduleCoreVideo/YilanFragment2", name = "")
public final class YiLanFragment2Provider implements FragmentProvider {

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
        return YiLanMain2Fragment.Companion.newInstance();
    }

    @NotNull
    @Override
    public Fragment createTabFragment() {
        return YiLanMain2Fragment.Companion.newInstance();
    }
}
