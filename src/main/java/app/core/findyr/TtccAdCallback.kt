/*
 * Award ad listener for Wifi1TtccActivity; an ad that has shown but not yet closed does nothing.
 */
package app.core.findyr

import app.core.ad.loader.AwardUserLoader
import com.zaltavia.module_lorrorix.Wifi1TtccActivity
import com.zaltavia.utils.ToastUtil

/** After the video the screen goes on through its own callback; without one the user is told. */
class TtccAdCallback(val activity: Wifi1TtccActivity) : AwardUserLoader.Listener {
    override fun onAdShow() {
    }

    override fun onCloseAd() {
        Wifi1TtccActivity.notifyRecommendLoaded(activity)
    }

    override fun onFail() {
        // Tells the user in Chinese that the video failed to load and to try again later.
        ToastUtil.showToast("视频加载失败，请稍后再试")
    }
}
