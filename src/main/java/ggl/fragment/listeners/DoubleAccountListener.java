/*
 * Handles the doubling dialog's buttons for a fragment, keeping the context used for the loading
 * dialog and the multiple passed to ad loads. Accepting submits a result with multiple 1, doubling
 * loads a reward video, and the error-rate click picks between a reward and a full-screen video at
 * random.
 */
package ggl.fragment.listeners;

import android.content.Context;
import android.widget.FrameLayout;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.view.dialog.DoubleAccountNewDialog;
import com.zaltavia.view.dialog.LoadingDialog;

import org.jetbrains.annotations.NotNull;

public class DoubleAccountListener implements DoubleAccountNewDialog.DoubleAccountNewDialogListener {
    public final GglFragment fragment;
    public final Context context;
    public final int multiple;

    public DoubleAccountListener(GglFragment fragment, Context context, int multiple) {
        this.fragment = fragment;
        this.context = context;
        this.multiple = multiple;
    }

    @Override
    public void showNativeExpress(
            @NotNull FrameLayout fl_layout,
            @NotNull FrameLayout fl_container,
            @NotNull FrameLayout fl_layout_csj,
            @NotNull FrameLayout fl_container_csj

    ) {
        GglFragment.showNativeExpress(this.fragment, fl_layout, fl_container, fl_layout_csj, fl_container_csj);
    }

    @Override
    public void clickErrorRate() {
        // Yields 1 to 10, so values 1 to 5 (half the range) take the reward-video path:
        // Math.random() 0.47 gives 5 and loads a reward video, while 0.5 gives 6 and loads a
        // full-screen video.
        int result = (int) (Math.random() * 10.0) + 1;
        if (result <= 5) {
            GglFragment.setDouble(this.fragment, true);
            LoadingDialog.show(context);
            GglFragment.loadRewardVideo(this.fragment, multiple);
        } else {
            GglFragment.loadFullScreenVideo(this.fragment, multiple);
        }
    }

    @Override
    public void clickAcquire() {
        GglFragment.setDouble(this.fragment, false);
        GglFragment.getViewModel(this.fragment).gameOver(1);
    }

    @Override
    public void clickDouble() {
        GglFragment.setDouble(this.fragment, true);
        LoadingDialog.show(context);
        GglFragment.loadRewardVideo(this.fragment, multiple);
    }
}
