package turntable.ui;

import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

/**
 * Load listener that ignores every onLoad notification and its ad id.
 */
public final class NoOpGuideLoadListener implements DialogNativeExpressManager.LoadListener {
    @Override
    public void onLoad(@Nullable String adId) {
        // No-op
    }
}
