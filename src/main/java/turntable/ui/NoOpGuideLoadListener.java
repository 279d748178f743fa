package turntable.ui;

import com.zaltavia.module_ad.manager.DialogNativeExpressGuideManager;

import org.jetbrains.annotations.Nullable;

/**
 * Ignores the load notice; adId may be null and is never read.
 */
public final class NoOpGuideLoadListener implements DialogNativeExpressGuideManager.LoadListener {
    @Override
    public void onLoad(@Nullable String adId) {
        // No-op
    }
}
