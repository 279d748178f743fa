/*
 * Submits the game result with multiple 1 when the full-screen video is closed; every other
 * playback event is ignored, so the result is sent only on close.
 */
package ggl.fragment.listeners;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zaltavia.module_ggl.fragment.GglFragment;

public class FullScreenVideoCloseListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Load listener that created this one; only its fragment is read.
     */
    public final FullScreenVideoLoadListener owner;

    public FullScreenVideoCloseListener(FullScreenVideoLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        GglFragment.getViewModel(owner.fragment).gameOver(1);
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
