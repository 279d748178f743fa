/*
 * Runnable that stops the turntable spin on callback.fragment, passing true and that fragment's
 * award.
 */
package turntable.ui;

import com.zaltavia.game_turntable.R;
import com.zaltavia.game_turntable.fragment.TurntableFragment;
import com.zaltavia.game_turntable.view.TurntableRelativeLayout;

public final class TurntableStopRunnableR implements Runnable {
    public final AdCallbackBanner callback;

    public TurntableStopRunnableR(AdCallbackBanner callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The award is read from the fragment at execution time, not captured earlier.
        TurntableRelativeLayout layout = (TurntableRelativeLayout) this.callback.fragment.findCachedView(R.id.turntable_Layout);
        // A missing layout leaves run doing nothing.
        if (layout != null) {
            layout.onStopTurntable(true, TurntableFragment.getAward(this.callback.fragment));
        }
    }
}
