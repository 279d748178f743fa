package withdraw.ad;

import app.modules.base.common.event.MessageEvent;
import app.common.router.RouterHelper;

import l.a.a.e_2;

import com.zaltavia.view.dialog.OperationWithdrawSuccessDialog;

public final class WithdrawSuccessClickHandler implements OperationWithdrawSuccessDialog.OnClick {
    @Override
    public void acquire() {
        RouterHelper.navigate("/zaltavia/MainActivity");
        e_2.c().c(new MessageEvent(17002));
    }
}
