package withdraw.ad;

import app.lorrorix.common.ad.AdLoader;

import org.jetbrains.annotations.Nullable;

public final class NoOpMaLoadListenerTwo implements AdLoader.AdLoadCallback {
    @Override
    public void onLoad(@Nullable String erro) {
    }
}
