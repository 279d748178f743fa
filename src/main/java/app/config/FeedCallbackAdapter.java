/*
 * Implements the ad loader callback with empty handlers, so feed success and failure notifications
 * are ignored.
 */
package app.config;

import app.lorrorix.common.ad.AdLoader;

/**
 * @ClassName FeedCallbackAdapter
 */
public final class FeedCallbackAdapter implements AdLoader.Callback {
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
