/*
 * Implements the ad load callback with an empty onLoad, so the code id passed in is ignored.
 */
package app.config;

import app.lorrorix.common.ad.AdLoader;

import org.jetbrains.annotations.Nullable;

/**
 * @ClassName FeedLoadListener
 */
public final class FeedLoadListener implements AdLoader.AdLoadCallback {
    @Override
    public void onLoad(@Nullable String codeId) {

    }
}
