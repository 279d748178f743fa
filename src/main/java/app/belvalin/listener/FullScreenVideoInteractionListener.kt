/*
 * Watches a full-screen video that is being shown and, when it closes, reports the owning
 * fragment's current sport as ended at multiple 1; it ignores all other events.
 */
package app.belvalin.listener

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenVideoInteractionListener(
        private val owner: FullScreenVideoLoadListener
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onSkippedVideo() {}
    override fun onAdShow() {}
    override fun onAdVideoBarClick() {}
    override fun onVideoComplete() {}
    override fun onAdClose() {
        owner.fragment.mViewModel?.reportSport(owner.fragment.mSportName!!, "end", 1)
    }

}
