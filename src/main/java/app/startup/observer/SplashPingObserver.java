/*
 * Subscribes to a response with untyped busData and ignores it; onNext is empty, so subscribing
 * matters only for issuing the request and whatever BaseObserver does on other events.
 */
package app.startup.observer;

import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;

import app.base.BaseObserver;

import org.jetbrains.annotations.NotNull;

public class SplashPingObserver extends BaseObserver<RespDTO<BusDataDTO<Object>>> {

    public final SplashViewModel viewModel;

    public SplashPingObserver(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull RespDTO<BusDataDTO<Object>> respDTO) {

    }
}
