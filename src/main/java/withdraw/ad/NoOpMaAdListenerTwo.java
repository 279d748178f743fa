package withdraw.ad;

import ads.MaAdManager;

public final class NoOpMaAdListenerTwo implements MaAdManager.AdListener {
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
