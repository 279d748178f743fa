/*
 * Click handler that shares the current content of MenuDetailsActivity to WeChat Moments through
 * ShareUtils. It reads the title, text, URL and image from the activity at click time. It copies
 * the share text with CopyUtils before sharing.
 */
package app.norriro.ui;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaltavia.module_norriro.MenuDetailsActivity;
import com.zaltavia.utils.CopyUtils;
import com.zaltavia.utils.ToastUtil;

import common.core.share.ShareUtils;

public final class MenuWeCircleShareClick implements View.OnClickListener {
    public final MenuDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        // No share starts until the image exists. Until then a "initializing, try again later"
        // toast is shown and the click is dropped.
        if (activity.getShareImage() == null) {
            ToastUtil.showToast("初始化中...请稍后再试!");
            return;
        }
        // Copying before the share call is the only step that differs from the WeChat friend
        // handler.
        CopyUtils.copyText(activity.getShareText());
        ShareUtils.share(activity, activity.getShareTitle(), activity.getShareText(), activity.getShareUrl(), activity.getShareImage(), SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public MenuWeCircleShareClick(MenuDetailsActivity menuDetailsActivity) {
        this.activity = menuDetailsActivity;
    }
}
