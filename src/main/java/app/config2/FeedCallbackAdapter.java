package app.config2;

import app.ad.loader.FeedAdLoader;

/**
 * @ClassName FeedCallbackAdapter
 */
public final class FeedCallbackAdapter implements FeedAdLoader.AdCallback {
    /**
     * All callbacks are no-ops, so feed ad results are ignored.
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
