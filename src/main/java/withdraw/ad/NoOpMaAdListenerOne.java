package withdraw.ad;

import ads.MaAdManager;

public final class NoOpMaAdListenerOne implements MaAdManager.AdListener {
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
