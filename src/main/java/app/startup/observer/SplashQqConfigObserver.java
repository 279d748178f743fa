/*
 * Posts the busData of a QQConfigData response into the splash view model's qqConfigData; this
 * response is not wrapped in BusDataDTO.
 */
package app.startup.observer;

import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.utils.bean.QQConfigData;

import app.base.BaseObserver;

public class SplashQqConfigObserver extends BaseObserver<RespDTO<QQConfigData>> {

    public final SplashViewModel viewModel;

    public SplashQqConfigObserver(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(RespDTO<QQConfigData> respDTO) {
        viewModel.qqConfigData.postValue(respDTO.data.getBusData());
    }
}
