/*
 * Response observer that writes the user's coin and balance strings into the mine tab's two
 * TextViews.
 */
package app.core.findyr.ui

import android.widget.TextView
import app.base.BaseObserver
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1MineFragment

/** Shows the user's coins and balance on the tab. */
class UserInfoObserver(val fragment: Wifi1MineFragment) : BaseObserver<RespDTO<UserBaseInfoRsp>>() {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        // A reply that arrives after the view is gone, or that has no busData, leaves the screen
        // untouched.
        val view = fragment.view ?: return
        val info = t.data?.busData ?: return
        // A null coin or balance shows as "0".
        view.findViewById<TextView>(R.id.tv_coin)?.text = info.coin ?: "0"
        view.findViewById<TextView>(R.id.tv_balance)?.text = info.balance ?: "0"
    }
}
