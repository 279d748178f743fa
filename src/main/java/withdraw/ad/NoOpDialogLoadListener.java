/*
 * An empty DialogNativeExpressManager.LoadListener: every load result, even a null message, is
 * dropped.
 */
package withdraw.ad;

import org.jetbrains.annotations.Nullable;

import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

public final class NoOpDialogLoadListener implements DialogNativeExpressManager.LoadListener {
    @Override
    public void onLoad(@Nullable String erro) {
    }
}
