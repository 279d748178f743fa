/*
 * Forwards the UpdateVersion2Data payload of an update response to the splash view model's
 * updateVersionData through postValue; a response whose data field is null throws here.
 */
package app.startup.observer;

import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel;
import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;

import app.base.BaseObserver;

import org.jetbrains.annotations.NotNull;

public class SplashUpdateObserver extends BaseObserver<RespDTO<BusDataDTO<UpdateVersion2Data>>> {

    public final SplashViewModel viewModel;

    public SplashUpdateObserver(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull RespDTO<BusDataDTO<UpdateVersion2Data>> respDTO) {
        viewModel.updateVersionData.postValue(respDTO.data.getBusData());
    }
}
