/*
 * When the ad loader reports an ad, this adds an ad row to the home list at the position the ad
 * carries.
 */
package app.norriro.home

import app.lorrorix.common.ad.AdLoader
import com.zaltavia.module_ad.data.AdType
import com.zaltavia.module_norriro.fragment.HomeListFragment
import com.zaltavia.module_common.data.CategoryData

class AdInsertListener(val fragment: HomeListFragment) : AdLoader.AdInsertCallback {
    override fun insertAd(adType: AdType) {
        val data = CategoryData.BusData(isAd = true, ad = adType)

        // The ad is inserted only if the list has more rows than the position. With 10 rows and
        // position 3 it becomes row 3; with 3 rows it is dropped.
        if (fragment.getAdapter().data.size > adType.position) {
            fragment.getAdapter().addData(adType.position, data)
        }
    }
}
