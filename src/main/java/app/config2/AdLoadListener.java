package app.config2;

import app.lorrorix.common.ad.AdLoader;

import org.jetbrains.annotations.Nullable;

/**
 * @ClassName AdLoadListener
 */
public final class AdLoadListener implements AdLoader.AdLoadCallback {
    /**
     * No-op, so load notifications are ignored.
     */
    @Override
    public void onLoad(@Nullable String codeId) {

    }
}
