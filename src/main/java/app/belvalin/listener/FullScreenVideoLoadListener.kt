/*
 * Receives full-screen video load results for EveryDaySportFragment. A load error is logged and
 * reports the current sport's end at multiple 1. Once a non-null ad is cached, it is shown on the
 * current activity and given a FullScreenVideoInteractionListener, which reports the same end when
 * the video closes.
 */
package app.belvalin.listener

import android.util.Log
import app.modules.common.util.manager.ActivityManager
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment

class FullScreenVideoLoadListener(
        internal val fragment: EveryDaySportFragment
) : TTAdNative.FullScreenVideoAdListener {

    override fun onFullScreenVideoCached() {}

    override fun onError(code: Int, message: String?) {
        Log.e("XXXXXX", code.toString())
        Log.e("XXXXXX", message.toString())
        fragment.mViewModel?.reportSport(fragment.mSportName!!, "end", 1)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        if (ad != null) {
            ad.showFullScreenVideoAd(ActivityManager.getInstance().currentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            ad.setFullScreenVideoAdInteractionListener(FullScreenVideoInteractionListener(this))
        }
    }

}
