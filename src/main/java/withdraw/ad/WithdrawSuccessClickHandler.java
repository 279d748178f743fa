/*
 * On the withdraw-success dialog's acquire click, navigates to the main activity route and then
 * posts a MessageEvent with code 17002 on the default EventBus.
 */
package withdraw.ad;

import app.modules.base.common.event.MessageEvent;
import app.common.router.RouterHelper;

import org.greenrobot.eventbus.EventBus;

import com.zaltavia.view.dialog.OperationWithdrawSuccessDialog;

public final class WithdrawSuccessClickHandler implements OperationWithdrawSuccessDialog.OnClick {
    @Override
    public void acquire() {
        RouterHelper.navigate("/zaltavia/MainActivity");
        EventBus.getDefault().post(new MessageEvent(17002));
    }
}
