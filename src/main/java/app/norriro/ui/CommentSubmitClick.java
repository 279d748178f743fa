/*
 * Click handler that loads the stored comment list into the CommentDialog's adapter and then shows
 * the dialog over the loader's activity. A CommentAuditToast is passed as the submit listener, so
 * each submission ends with a review notice. The list is set before show, so the dialog opens
 * already filled.
 */
package app.norriro.ui;

import android.view.View;

import java.util.ArrayList;

import app.module.norriro.ads.CommentDialog;

public final class CommentSubmitClick implements View.OnClickListener {
    public final MenuDetailsLoader loader;
    public final CommentDialog dialog;
    public final ArrayList list;

    @Override
    public final void onClick(View view) {
        this.dialog.getAdapter().setList(this.list);
        this.dialog.show(this.loader.activity, new CommentAuditToast());
    }

    public CommentSubmitClick(MenuDetailsLoader loader, CommentDialog commentDialog, ArrayList arrayList) {
        this.loader = loader;
        this.dialog = commentDialog;
        this.list = arrayList;
    }
}
