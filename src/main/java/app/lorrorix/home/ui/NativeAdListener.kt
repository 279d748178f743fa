/*
 * Logs the home's native ad result under the ZbMainNew tag: the loaded count (0 for a null list),
 * or a warning when no ad comes.
 */
package app.lorrorix.home.ui

import android.util.Log
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

/** Result of the home's native ad request. */
class NativeAdListener : NativeADUnifiedListener {
    override fun onADLoaded(ads: MutableList<NativeUnifiedADData>?) {
        Log.i("ZbMainNew", "native ads loaded: " + (ads?.size ?: 0))
    }

    override fun onNoAD(error: AdError?) {
        Log.w("ZbMainNew", "no native ad")
    }
}
