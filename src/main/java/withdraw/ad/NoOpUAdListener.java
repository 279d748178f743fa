/*
 * A TurntableHelper.AdListener whose failure and both success callbacks have empty bodies.
 */
package withdraw.ad;

import ads.TurntableHelper;

public final class NoOpUAdListener implements TurntableHelper.AdListener {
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
