/*
 * Starts the article detail screen with a page address in the "param" extra. Through Robolectric's
 * WebView shadow it checks three things: the page is loaded, the loading view stays visible until
 * the client reports the page finished, and the client intercepts navigation to other addresses.
 */
package com.zaltavia.module_sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zaltavia.module_sleep.activity.SleepArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SleepArticleDetailActivityTest {

    private static final String PAGE = "https://api.sleep.example/article/3";

    @Test
    public void loadsTheArticleHidesLoadingWhenDoneAndBlocksLinks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SleepArticleDetailActivity.class).putExtra("param", PAGE);
        SleepArticleDetailActivity activity = Robolectric.buildActivity(SleepArticleDetailActivity.class, intent).setup().get();
        // The layout holds the SDK's WebView wrapper, and getView() yields the platform WebView
        // that Robolectric shadows, which is what exposes the last loaded URL and the installed
        // client.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.sleep_article_web)).getView();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        View loading = activity.findViewById(R.id.sleep_article_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Calls the installed client directly to act as the page finishing, because no real page
        // loads under Robolectric.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(View.GONE, loading.getVisibility());
        // A true result means the client handled the address itself, so the WebView does not
        // navigate to the other site.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
    }
}
