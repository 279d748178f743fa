package f.U.health.ui;

import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import l.c.a.e_2;

public final class AdLoadListener implements DialogNativeExpressManager.OnLoadListener {
    /**
     * Receives the load result and takes no action on it.
     */
    @Override
    public void onLoad(@e_2 String result) {
    }
}
