/*
 * When acquire is pressed, it reaches the fragment through the SkinWithdrawObserver that created
 * it. The fragment's current skin index data must be non-null at that moment.
 */
package app.lorrorix.home.ui

import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment
import com.zaltavia.view.dialog.OperationSkinReallyAwardDialog

/** 奖励弹窗的领取回调，把当前皮肤首页数据交回 Fragment 处理。 */
class SkinAwardAcquireListener(
    private val owner: SkinWithdrawObserver
) : OperationSkinReallyAwardDialog.OnClick {

    override fun acquire() {
        val fragment = owner.fragment
        val data = OperationHomeSkinFragment.getSkinIndexData(fragment)!!
        OperationHomeSkinFragment.updateSkinData(fragment, data)
    }
}
