/*
 * Handles the two choices of RecipeShareDialog by sharing the share fields of the
 * ShareDialogClick's activity through ShareUtils. One choice sends them to a WeChat friend. The
 * other sends them to WeChat Moments after copying the text with CopyUtils.
 */
package app.norriro.ui;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaltavia.utils.CopyUtils;
import com.zaltavia.view.dialog.RecipeShareDialog;

import common.core.share.ShareUtils;

public final class RecipeShareListener implements RecipeShareDialog.OnShareClickListener {
    /**
     * Gives access to the activity, whose share fields are read on each choice rather than stored
     * here, so newer values are used.
     */
    public final ShareDialogClick outer;

    @Override
    public void onShareWechat() {
        ShareUtils.share(outer.activity, outer.activity.getShareTitle(), outer.activity.getShareText(), outer.activity.getShareUrl(), outer.activity.getShareImage(), SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onShareWeCircle() {
        CopyUtils.copyText(outer.activity.getShareText());
        ShareUtils.share(outer.activity, outer.activity.getShareTitle(), outer.activity.getShareText(), outer.activity.getShareUrl(), outer.activity.getShareImage(), SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public RecipeShareListener(ShareDialogClick outer) {
        this.outer = outer;
    }
}
