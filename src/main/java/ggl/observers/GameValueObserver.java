/*
 * Forwards the business data of each game-value response to the view model's game-value holder via
 * postValue, with no status check or toast, unlike the game-over observer.
 */
package ggl.observers;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_ggl.data.GameValueResult;
import com.zaltavia.module_ggl.mvvm.viewmodel.GglViewModel;

import app.base.BaseObserver;

public class GameValueObserver extends BaseObserver<RespDTO<GameValueResult>> {

    public final GglViewModel viewModel;

    public GameValueObserver(GglViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(RespDTO<GameValueResult> dto) {
        GglViewModel.gameValueData(viewModel).postValue(dto.data.getBusData());
    }
}
