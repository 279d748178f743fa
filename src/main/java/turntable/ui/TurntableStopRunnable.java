/*
 * Runnable that stops the turntable spin on its fragment, passing true and the fragment's award.
 */
package turntable.ui;

import com.zaltavia.game_turntable.R;
import com.zaltavia.game_turntable.fragment.TurntableFragment;
import com.zaltavia.game_turntable.view.TurntableRelativeLayout;

public final class TurntableStopRunnable implements Runnable {
    public final TurntableFragment fragment;

    public TurntableStopRunnable(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The award is fetched when run executes, so it reflects the fragment's state at that
        // moment.
        TurntableRelativeLayout layout = (TurntableRelativeLayout) this.fragment.findCachedView(R.id.turntable_Layout);
        // When the cached view lookup returns null, the stop call is skipped.
        if (layout != null) {
            layout.onStopTurntable(true, TurntableFragment.getAward(this.fragment));
        }
    }
}
