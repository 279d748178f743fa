/*
 * Extends BaseViewHolder only to carry the SleepListFragment passed in at construction, so code
 * handling a row can reach that fragment.
 */
package sleep.app.listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.module_sleep.fragment.SleepListFragment;

/**
 * A row of the sleep music list, knowing the list it belongs to.
 */
public class SleepViewHolder extends BaseViewHolder {

    public final SleepListFragment fragment;

    public SleepViewHolder(View view, SleepListFragment fragment) {
        super(view);
        this.fragment = fragment;
    }
}
