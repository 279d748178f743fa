package app.startup.observer;

import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;

import app.base.BaseObserver;

import l.c.a.d_2;

public class SplashLoginObserver extends BaseObserver<RespDTO<BusDataDTO<LoginData>>> {

    public final SplashViewModel viewModel;

    public SplashLoginObserver(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@d_2 RespDTO<BusDataDTO<LoginData>> respDTO) {
        viewModel.loginData.postValue(respDTO.data.busData);

    }
}
