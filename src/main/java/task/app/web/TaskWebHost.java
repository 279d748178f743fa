/*
 * Set as the long-click listener of a com.tencent.smtt WebView, since the view is cast to it; it
 * acts only when the press lands on an image, handing the hit result's extra, the image address
 * for these types, and this host to a new thread.
 */
package task.app.web;

import android.app.Activity;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * The task web page's long press: on a picture it reads the QR code in it off the main thread
 * (QrDecodeRunnable), then opens its address (OpenUrlRunnable).
 */
public final class TaskWebHost implements View.OnLongClickListener {

    public final Activity activity;

    public TaskWebHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        if (result == null || (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            // Returning false lets the press continue to other handling; returning true at the end
            // consumes it.
            return false;
        }
        new Thread(new QrDecodeRunnable(this, result.getExtra())).start();
        return true;
    }
}
