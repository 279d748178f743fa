/*
 * An AdLoader.AdLoadCallback that ignores every load result, including a null message.
 */
package withdraw.ad;

import app.lorrorix.common.ad.AdLoader;

import org.jetbrains.annotations.Nullable;

public final class NoOpMaLoadListener implements AdLoader.AdLoadCallback {
    @Override
    public void onLoad(@Nullable String erro) {
    }
}
