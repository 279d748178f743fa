/*
 * A TurntableHelper.LoadListener that drops each load result, a null message included.
 */
package withdraw.ad;

import ads.TurntableHelper;

import org.jetbrains.annotations.Nullable;

public final class NoOpULoadListener implements TurntableHelper.LoadListener {
    @Override
    public void onLoad(@Nullable String erro) {
    }
}
