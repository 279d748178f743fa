package task.app.listener;

import android.view.View;

/**
 * Single shared, stateless click handler; each click ignores the view and makes one static call
 * chain.
 */
public final class TaskRefreshClickListener implements View.OnClickListener {

    public final static TaskRefreshClickListener INSTANCE = new TaskRefreshClickListener();

    @Override
    public final void onClick(View view) {
        f.S.d.I.d().k();
    }
}
