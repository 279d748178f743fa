package app.ad.callback;

import app.lorrorix.common.ad.AdLoader;

/**
 * Both success callbacks and fail() are empty, so every outcome is ignored.
 */
public  final class AdResultListener implements AdLoader.Callback {


    @java.lang.Override
    public void onCsjSuccess() {

    }

    @java.lang.Override
    public void onGdtSuccess() {

    }

    @java.lang.Override
    public void fail() {

    }
}
