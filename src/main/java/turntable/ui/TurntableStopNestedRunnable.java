/*
 * Runnable that stops the turntable spin on the fragment held in listener.owner.
 */
package turntable.ui;

import com.zaltavia.game_turntable.R;
import com.zaltavia.game_turntable.fragment.TurntableFragment;
import com.zaltavia.game_turntable.view.TurntableRelativeLayout;

public final class TurntableStopNestedRunnable implements Runnable {
    public final GuideAdListener listener;

    public TurntableStopNestedRunnable(GuideAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // getAward is called at run time, so the award passed is whatever the fragment holds when
        // the post fires.
        TurntableRelativeLayout layout = (TurntableRelativeLayout) this.listener.owner.findCachedView(R.id.turntable_Layout);
        // If the layout lookup returns null, run exits without stopping anything.
        if (layout != null) {
            layout.onStopTurntable(true, TurntableFragment.getAward(this.listener.owner));
        }
    }
}
