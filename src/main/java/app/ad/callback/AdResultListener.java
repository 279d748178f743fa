package app.ad.callback;

import app.modules.ad.loader.AdLoader;

/**
 * Both success callbacks and fail() are empty, so every outcome is ignored.
 */
public  final class AdResultListener implements AdLoader.ResultCallback {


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
