/*
 * Restarts the fragment's data load once the coin-flying animation ends; the start of the
 * animation is ignored.
 */
package ggl.fragment.listeners;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.module_ggl.view.CoinFlyFrameLayout;

public class CoinFlyListener implements CoinFlyFrameLayout.OnCoinFlyListener {
    public final GglFragment fragment;

    public CoinFlyListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startFly() {

    }

    @Override
    public void endFly() {
        fragment.initData();
    }
}
