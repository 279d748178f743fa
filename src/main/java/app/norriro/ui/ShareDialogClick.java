/*
 * A click listener that opens RecipeShareDialog over the held activity. It passes a
 * RecipeShareListener that holds this object, and through it the activity.
 */
package app.norriro.ui;

import android.view.View;

import com.zaltavia.module_norriro.MenuDetailsActivity;
import com.zaltavia.view.dialog.RecipeShareDialog;

/** Opens the share choice of the recipe. */
public final class ShareDialogClick implements View.OnClickListener {
    public final MenuDetailsActivity activity;

    public ShareDialogClick(MenuDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RecipeShareDialog.show(activity, new RecipeShareListener(this));
    }
}
