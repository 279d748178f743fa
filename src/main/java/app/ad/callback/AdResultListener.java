/*
 * Ad result callback whose two success handlers and fail handler all do nothing.
 */
package app.ad.callback;

import app.lorrorix.common.ad.AdLoader;

public final class AdResultListener implements AdLoader.Callback {

    @Override
    public void onCsjSuccess() {

    }

    @Override
    public void onGdtSuccess() {

    }

    @Override
    public void fail() {

    }
}
