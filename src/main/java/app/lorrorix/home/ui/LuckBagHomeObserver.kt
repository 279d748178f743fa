/*
 * Shows the day's lucky bag as a float window: both windows are destroyed, then LuckBag5FloatWnd
 * shows for status 1 or LuckBag6FloatWnd for status 2, each with the bag's amount.
 */
package app.lorrorix.home.ui

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.data.LuckBagData
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import com.zaltavia.module_lorrorix.view.LuckBag5FloatWnd
import com.zaltavia.module_lorrorix.view.LuckBag6FloatWnd

/** The day's lucky bag floats over the home: one to open (status 1), or the one opened today (status 2). */
class LuckBagHomeObserver(private val fragment: ZbMainNewFragment) : BaseObserver<RespDTO<BusDataDTO<LuckBagData>>>() {
    override fun onNext(t: RespDTO<BusDataDTO<LuckBagData>>) {
        val bag = t.data?.busData
        // Returns before destroying anything when the fragment is detached, so existing windows
        // stay up.
        val activity = fragment.activity ?: return
        // Destroying both first means a null bag or any other status leaves neither window shown
        // by this observer.
        LuckBag5FloatWnd.destroy()
        LuckBag6FloatWnd.destroy()
        when (bag?.status) {
            1 -> LuckBag5FloatWnd.show(activity, bag.amount)
            2 -> LuckBag6FloatWnd.show(activity, bag.amount)
        }
    }
}
