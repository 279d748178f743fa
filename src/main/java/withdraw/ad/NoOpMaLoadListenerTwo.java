package withdraw.ad;

import ads.MaAdManager;

import org.jetbrains.annotations.Nullable;

public final class NoOpMaLoadListenerTwo implements MaAdManager.LoadListener {
    @Override
    public void onLoad(@Nullable String erro) {
    }
}
