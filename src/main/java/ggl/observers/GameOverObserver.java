/*
 * Receives the game-over response, shows a toast for coin status -1 or -3, and in every case posts
 * the response's business data to the view model's game-over data holder.
 */
package ggl.observers;

import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_ggl.data.GameOverResult;
import com.zaltavia.module_ggl.mvvm.viewmodel.GglViewModel;
import com.zaltavia.utils.ToastUtil;

import app.base.BaseObserver;

public class GameOverObserver extends BaseObserver<RespDTO<GameOverResult>> {

    public final GglViewModel viewModel;

    public GameOverObserver(GglViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(RespDTO<GameOverResult> dto) {
        int status = dto.data.getBusData().getCoin_status();
        if (status == -1) {
            ToastUtil.showToast("");
        }
        if (status == -3) {
            ToastUtil.showToast("\u4eca\u65e5\u5df2\u62a2\u5b8c\uff0c\u8bf7\u660e\u65e5\u518d\u6765");
        }
        // Posting runs after the status checks whatever the status, so observers also receive
        // results with status -1 and -3.
        GglViewModel.gameOverData(viewModel).postValue(dto.data.getBusData());
    }
}
