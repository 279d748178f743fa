/*
 * Runnable that parses the bundled JSON into CrossTalkData, stores its items on the home view
 * model, then posts CrossTalkLoadedTask through UiHelper.
 */
package app.joke.home.task;

import com.zaltavia.module_joke.data.CrossTalkData;
import com.zaltavia.module_joke.mvvm.viewmodel.HomeViewModel;
import com.zaltavia.utils.GsonUtil;
import com.zaltavia.utils.ResUtils;

import common.core.base.lib.thread.UiHelper;

public final class CrossTalkLoader implements Runnable {
    public final HomeViewModel viewModel;

    public CrossTalkLoader(HomeViewModel homeViewModel) {
        viewModel = homeViewModel;
    }

    @Override
    public final void run() {
        // Loads the bundled cross-talk items from the assets.
        CrossTalkData crossTalkData = GsonUtil.GsonToBean(ResUtils.getAssets("joy-data.json"), CrossTalkData.class);
        viewModel.setItems(crossTalkData.getItems());
        // Posted only after setItems, so the follow-up task already sees the loaded items.
        UiHelper.post(new CrossTalkLoadedTask(this));
    }
}
