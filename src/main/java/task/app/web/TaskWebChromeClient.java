/*
 * Chrome client for SyWebViewActivity: title and progress events only fall through to the default
 * handling, while a page's file chooser request is handed to the activity.
 */
package task.app.web;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zaltavia.module_task.activity.SyWebViewActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 任务模块自定义的WebChromeClient
 */
public final class TaskWebChromeClient extends WebChromeClient {

    public final SyWebViewActivity activity;

    public TaskWebChromeClient(SyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // 标题改变
    public void onReceivedTitle(@Nullable WebView webView, @Nullable String s) {
        super.onReceivedTitle(webView, s);
    }

    @Override // 网页加载进度
    public void onProgressChanged(@Nullable WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public boolean onShowFileChooser(@Nullable WebView webView, @Nullable ValueCallback<Uri[]> valueCallback, @Nullable FileChooserParams fileChooserParams) {
        // The callback is stored on the activity before the chooser opens, so the activity has it
        // ready when a selection comes back.
        SyWebViewActivity.setFilePathCallback(activity, valueCallback);
        activity.openFileChooser();
        // Returning true tells the WebView that the app has taken the request and will answer
        // through the stored callback.
        return true;
    }
}
