/*
 * Registers a provider under a route path; when the path is resolved, callers get the
 * crowdsourcing task home fragment through createFragment.
 */
package app.lorrorix.crowdsourcing;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment;

import app.common.base.core.provider.FragmentProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 提供众包任务首页 Fragment 的路由服务
 */
@Route(path = "/moduleCoreLorrorix/LorrorixCorowdsourcingFragment", name = "众包任务首页")
public final class CrowdsourcingTaskFragmentService implements FragmentProvider {

    /**
     * Does nothing and keeps no reference to the context, so a null context is harmless.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    /**
     * Nothing is cached here, so every call goes back to the fragment's own newInstance factory.
     */
    @NotNull
    @Override
    public Fragment createFragment() {
        return ZbMainNewFragment.newInstance();
    }
}
