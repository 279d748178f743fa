/*
 * Applies the home skin: when the fragment still has a view and rule_menu has entries, mdrScroll
 * is shown and llOther hidden; otherwise the layout is left untouched.
 */
package app.lorrorix.home.ui

import android.view.View
import app.base.BaseObserver
import com.zaltavia.frame.api.bean.SkinConfigData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment

/** The home's skin (id 87): with menu entries configured, the entry-card strip replaces the other entries. */
class SkinHomeObserver(private val fragment: ZbMainNewFragment) : BaseObserver<RespDTO<SkinConfigData>>() {
    override fun onNext(t: RespDTO<SkinConfigData>) {
        // Null data or a null rule_menu also returns, since isNullOrEmpty covers null.
        if (fragment.view == null || t.data?.rule_menu.isNullOrEmpty()) return
        fragment.mdrScroll.visibility = View.VISIBLE
        fragment.llOther.visibility = View.GONE
    }
}
