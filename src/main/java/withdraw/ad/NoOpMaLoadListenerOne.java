package withdraw.ad;

import ads.MaAdManager;

import org.jetbrains.annotations.Nullable;

public final class NoOpMaLoadListenerOne implements MaAdManager.LoadListener {
    @Override
    public void onLoad(@Nullable String erro) {
    }
}
