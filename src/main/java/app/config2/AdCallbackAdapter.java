package app.config2;

import app.ad.loader.AdLoader;

/**
 * @ClassName AdCallbackAdapter
 */
public final class AdCallbackAdapter implements AdLoader.AdCallback {
    /**
     * All callbacks are no-ops, so ad results are ignored.
     */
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
