/*
 * Acts on a decoded QR result on the UI thread: non-empty text is parsed and opened as an
 * ACTION_VIEW intent from the host activity; otherwise a toast prompts the user.
 */
package task.app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zaltavia.utils.LogUtils;
import com.zaltavia.utils.ToastUtil;

public final class OpenUrlRunnable implements Runnable {
    public final QrDecodeRunnable owner;
    public final String url;
    public OpenUrlRunnable(QrDecodeRunnable owner, String url) {
        this.owner = owner;
        this.url = url;
    }
    @Override
    public final void run() {
        LogUtils.e("----------url>", url + "---------------");
        // TextUtils.isEmpty is true for null as well as "", so a null result and an empty one both
        // end in the toast.
        if (!TextUtils.isEmpty(url)) {
            Uri content_url = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
            try {
                owner.host.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles the parsed URI; the user gets the same
                // toast as for an empty result.
                ToastUtil.showToast("请使用微信扫一扫功能！");
            }
        } else {
            ToastUtil.showToast("请使用微信扫一扫功能！");
        }
    }
}
