/*
 * Receives an index response and posts its busData to the view model's indexData through
 * postValue; a response whose data field is null throws inside onNext.
 */
package app.startup.observer;

import com.zaltavia.core.main.mvvm.viewmodel.MainViewModel;
import com.zaltavia.frame.api.bean.IndexV3Data;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;

import app.base.BaseObserver;

import org.jetbrains.annotations.NotNull;

public class MainIndexObserver extends BaseObserver<RespDTO<BusDataDTO<IndexV3Data>>> {

    public final MainViewModel viewModel;

    public MainIndexObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull RespDTO<BusDataDTO<IndexV3Data>> respDTO) {
        viewModel.indexData.postValue(respDTO.data.getBusData());
    }
}
