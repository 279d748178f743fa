/*
 * Click handler that finishes the activity hosting the given turntable fragment.
 */
package turntable.ui;

import android.app.Activity;
import android.view.View;

import com.zaltavia.game_turntable.fragment.TurntableFragment;
import com.zaltavia.utils.ActivityUtil;

public final class TurntableCloseListener implements View.OnClickListener {
    public final TurntableFragment fragment;

    public TurntableCloseListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Closes only when ActivityUtil.isAvailable approves. getActivity is read again and
        // null-checked because it returns null for a detached fragment, in which case the click
        // does nothing.
        if (ActivityUtil.isAvailable(this.fragment.getActivity())) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
