/*
 * Handles the navigation config response in the splash sequence. It dismisses any toast, stores
 * the view layout in ConfigManager, saves four switches through SPUtils, and only then fires the
 * login, requestQqConfig and update requests on the view model.
 */
package app.startup.observer;

import com.zaltavia.core.main.data.NavigationData;
import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel;
import com.zaltavia.frame.api.config.ConfigManager;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.utils.GsonUtil;
import com.zaltavia.utils.sp.SPUtils;

import app.base.BaseObserver;
import com.zaltavia.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

public class SplashNavigationObserver extends BaseObserver<RespDTO<BusDataDTO<NavigationData>>> {

    public final SplashViewModel viewModel;

    public SplashNavigationObserver(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull RespDTO<BusDataDTO<NavigationData>> respDTO) {
        ToastUtil.cancel();
        // getView() is serialized with GsonUtil, so ConfigManager keeps a JSON string rather than
        // the object.
        ConfigManager.INSTANCE.setConfig_navigation(GsonUtil.GsonString(respDTO.data.busData.getView()));
        SPUtils.getInstance().put("key_config_navigation_first_open", respDTO.data.busData.getFirst_open());
        SPUtils.getInstance().put("key_config_navigation_mine_publish", respDTO.data.busData.getOpen_create_task());
        SPUtils.getInstance().put("key_open_fudai", respDTO.data.busData.getFudai());
        SPUtils.getInstance().put("key_dialog_invitation", respDTO.data.busData.getInvite());
        // Issuing these here chains them behind the navigation response, after the preferences
        // above are written.
        viewModel.requestLogin();
        viewModel.requestQqConfig();
        viewModel.requestAppUpdate();
    }
}
