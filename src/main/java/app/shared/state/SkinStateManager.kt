/*
 * Only turning the flag off happens here, by writing false to "is_skin" in SPUtils.
 */
package app.shared.state

import com.zaltavia.utils.sp.SPUtils

/** Skin mode ("is_skin"): the update check's ip_limit turns it on; without it the skins are off. */
object SkinStateManager {

    fun disableSkin() {
        SPUtils.getInstance().put("is_skin", false)
    }
}
