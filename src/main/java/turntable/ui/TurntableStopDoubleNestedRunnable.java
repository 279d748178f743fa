/*
 * Runnable that stops the turntable spin in the fragment reached through listener.owner.owner.
 */
package turntable.ui;

import com.zaltavia.game_turntable.R;
import com.zaltavia.game_turntable.fragment.TurntableFragment;
import com.zaltavia.game_turntable.view.TurntableRelativeLayout;

public final class TurntableStopDoubleNestedRunnable implements Runnable {
    public final NoOpGuideLoadListener2 listener;

    public TurntableStopDoubleNestedRunnable(NoOpGuideLoadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The award is read when run executes, not when the runnable is built, so it reflects the
        // fragment's state at stop time.
        TurntableRelativeLayout layout = (TurntableRelativeLayout) this.listener.owner.owner.findCachedView(R.id.turntable_Layout);
        // When the lookup yields null, nothing is stopped and no exception is thrown.
        if (layout != null) {
            layout.onStopTurntable(true, TurntableFragment.getAward(this.listener.owner.owner));
        }
    }
}
