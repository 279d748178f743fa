/*
 * LoadListener whose onLoad ignores its message, which may be null, and does nothing.
 */
package sleep.app.listener;

import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

public final class EmptyNativeExpressListener implements DialogNativeExpressManager.LoadListener {

    @Override
    public void onLoad(@Nullable String msg) {
    }
}
