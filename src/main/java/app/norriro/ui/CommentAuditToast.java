/*
 * CommentDialog submit listener that tells the user a submitted comment is waiting for review.
 */
package app.norriro.ui;

import com.zaltavia.utils.ToastUtil;

import app.module.norriro.ads.CommentDialog;

public final class CommentAuditToast implements CommentDialog.OnSubmitListener {
    @Override
    public void onSubmitted() {
        ToastUtil.showToast("评论正在审核中...");
    }
}
