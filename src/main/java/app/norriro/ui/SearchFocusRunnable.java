/*
 * Runnable that opens the soft keyboard for SearchActivity's search field.
 */
package app.norriro.ui;

import androidx.appcompat.widget.AppCompatEditText;

import com.zaltavia.module_norriro.R;
import com.zaltavia.module_norriro.SearchActivity;
import com.zaltavia.utils.SoftInputUtil;

public final class SearchFocusRunnable implements Runnable {
    public final SearchActivity activity;

    @Override
    public final void run() {
        // The field is found by id on each run, so the layout must already hold R.id.etSearch as
        // an AppCompatEditText.
        SoftInputUtil.showSoftInput((AppCompatEditText) activity.findViewById(R.id.etSearch));
    }

    public SearchFocusRunnable(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
