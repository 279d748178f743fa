/*
 * Answers the switch-account dialog's confirm by clearing the saved token and routing to the
 * re-login screen with the first bound account's headimgurl as argument.
 */
package app.lorrorix.home.ui

import app.common.router.RouterHelper
import com.zaltavia.frame.api.bean.CurBindInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.view.dialog.ChangeWxDialog

/**
 * "This WeChat is bound to another account": confirming switches to that account, which means
 * signing in again (the login screen shows that account's picture).
 */
class ChangeWxCallback(
    private val owner: BindWxSubscriber,
    private val dto: RespDTO<CurBindInfoRsp>
) : ChangeWxDialog.OnClick {
    override fun confirm() {
        TokenManager.saveToken("")
        // first() throws if busData is empty, so this expects the response to list at least one
        // bound account.
        RouterHelper.navigate("/moduleWithdraw/RestartLoginActivity", dto.data.busData.first().headimgurl)
    }
}
