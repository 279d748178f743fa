/*
 * Implements the ad loader callback with empty success and failure handlers, so every notification
 * is ignored.
 */
package app.config;

import app.lorrorix.common.ad.AdLoader;

/**
 * @ClassName AdCallbackAdapter
 */
public final class AdCallbackAdapter implements AdLoader.Callback {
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
