/*
 * Passes the busData of a login response to the splash view model's loginData through postValue;
 * nothing else happens here, and the data field must be non-null.
 */
package app.startup.observer;

import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;

import app.base.BaseObserver;

import org.jetbrains.annotations.NotNull;

public class SplashLoginObserver extends BaseObserver<RespDTO<BusDataDTO<LoginData>>> {

    public final SplashViewModel viewModel;

    public SplashLoginObserver(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull RespDTO<BusDataDTO<LoginData>> respDTO) {
        viewModel.loginData.postValue(respDTO.data.busData);

    }
}
