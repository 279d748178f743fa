/*
 * Observes the update check result on the login screen, saves the is_skin preference from its ip
 * limit flag, then reports back to LoginActivity2.
 */
package app.login.listener;

import androidx.lifecycle.Observer;

import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.module_login.activivty.LoginActivity2;
import com.zaltavia.utils.sp.SPUtils;

import app.shared.state.SkinStateManager;

public final class LoginUpdateObserver implements Observer<UpdateVersion2Data> {
    public final LoginActivity2 activity;

    public LoginUpdateObserver(LoginActivity2 loginActivity2) {
        this.activity = loginActivity2;
    }

    @Override
    public final void onChanged(UpdateVersion2Data updateVersion2Data) {
        // A true flag sets is_skin; a false one clears it and also disables the skin state, so
        // both stay in step.
        if (updateVersion2Data.getIp_limit()) {
            SPUtils.getInstance().put("is_skin", true);
        } else {
            SPUtils.getInstance().put("is_skin", false);
            SkinStateManager.INSTANCE.disableSkin();
        }
        // Called in both branches, and only after the preference has been written.
        LoginActivity2.onUpdateChecked(this.activity);
    }
}
