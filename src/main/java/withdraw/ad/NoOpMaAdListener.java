/*
 * An AdLoader.Callback whose close, failure and success callbacks all return without doing
 * anything.
 */
package withdraw.ad;

import app.lorrorix.common.ad.AdLoader;

public final class NoOpMaAdListener implements AdLoader.Callback {
    @Override
    public void onAdClosed() {
    }

    @Override
    public void fail() {
    }

    @Override
    public void onCsjSuccess() {
    }

    @Override
    public void onGdtSuccess() {
    }
}
