package app.ad.callback;

import app.lorrorix.common.ad.AdLoader;

/**
 * onLoad ignores the reported type and does nothing on any load.
 */
public  final class AdLoadListener implements AdLoader.AdLoadCallback {


    @java.lang.Override
    public void onLoad(@org.jetbrains.annotations.Nullable String type) {

    }
}
