package sleep.app.listener;

import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import l.c.a.e_2;

/**
 * Load listener that ignores the result, for callers needing no callback.
 */
public final class EmptyNativeExpressListener implements DialogNativeExpressManager.LoadListener {

    @Override
    public void onLoad(@e_2 String s) {
    }
}
