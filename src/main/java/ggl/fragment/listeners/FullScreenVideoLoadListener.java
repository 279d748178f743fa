/*
 * Loads a full-screen video for a fragment: a load error submits the game result with multiple 1
 * at once, and once the ad is cached it is shown in the current activity with a close listener
 * that also submits multiple 1.
 */
package ggl.fragment.listeners;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zaltavia.module_ggl.fragment.GglFragment;

import app.modules.common.util.manager.ActivityManager;

public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final GglFragment fragment;

    public FullScreenVideoLoadListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        GglFragment.getViewModel(fragment).gameOver(1);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // A null cached ad is ignored, and then this listener submits no result at all.
        if (ad != null) {
            ad.showFullScreenVideoAd(ActivityManager.getInstance().currentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoCloseListener(this));
        }
    }
}
