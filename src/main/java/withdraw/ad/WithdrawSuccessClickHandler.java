package withdraw.ad;

import app.common.event.EventMessage;
import app.common.router.RouterHelper;

import l.a.a.e_2;

import com.zaltavia.view.dialog.OperationWithdrawSuccessDialog;

public final class WithdrawSuccessClickHandler implements OperationWithdrawSuccessDialog.OnClick {
    @Override
    public void acquire() {
        RouterHelper.navigate("/zaltavia/MainActivity");
        e_2.c().c(new EventMessage(17002));
    }
}
