/*
 * Decides what happens when the scratch card is fully revealed. A passing error-rate check sends
 * the player to a reward or full-screen video at even odds. Otherwise the reward is prepared and
 * the result is either submitted directly for multiple 1 or offered for doubling in a dialog. The
 * percent-change and touch-down callbacks do nothing.
 */
package ggl.fragment.listeners;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.module_ggl.view.NewScratchView;
import com.zaltavia.utils.DoubleClick;
import com.zaltavia.utils.ErrorRateUtils;
import com.zaltavia.view.dialog.LoadingDialog;

public class ScratchRevealListener implements NewScratchView.IRevealListener {
    public final GglFragment fragment;

    public ScratchRevealListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRevealed(NewScratchView tv) {
        GglFragment.setDouble(this.fragment, true);
        if (ErrorRateUtils.INSTANCE.isErrorClick(fragment.gameData.getError_rate())) {
            // Gives 1 to 10, so 1 to 5 load a reward video and 6 to 10 a full-screen video, both
            // with multiple 1.
            int result = (int) (Math.random() * 10.0) + 1;
            if (result <= 5) {
                LoadingDialog.show(fragment.getActivity());
                GglFragment.loadRewardVideo(this.fragment, 1);
            } else {
                GglFragment.loadFullScreenVideo(this.fragment, 1);
            }
        } else {
            GglFragment.prepareReward(fragment);
            if (fragment.gameData.getMultiple() == 1) {
                GglFragment.setDouble(this.fragment, true);
                GglFragment.getViewModel(fragment).gameOver(1);
            } else {
                // The doubling dialog opens only when DoubleClick.isFastClick() returns true.
                if (DoubleClick.isFastClick()) {
                    GglFragment.showDoubleDialog(this.fragment, fragment.getActivity(), fragment.gameData.is_coin(), fragment.gameData.getAmount(),
                            fragment.gameData.getMultiple(), fragment.gameData.getInspire_error_rate());
                }
            }
        }
    }

    @Override
    public void onRevealPercentChangedListener(NewScratchView tv, float percent) {
    }

    @Override
    public void onTouchDown(NewScratchView tv) {
    }
}
