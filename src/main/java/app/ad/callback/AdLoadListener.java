/*
 * Ad-load callback whose onLoad ignores every notification, including a null type.
 */
package app.ad.callback;

import app.lorrorix.common.ad.AdLoader;

import org.jetbrains.annotations.Nullable;

public final class AdLoadListener implements AdLoader.AdLoadCallback {

    @Override
    public void onLoad(@Nullable String type) {

    }
}
