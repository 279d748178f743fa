/*
 * Tests the card game's page bridge. The screen is opened at its route, and the bridge object
 * registered on its WebView is called directly, as the page's script would call it. Results are
 * read back from the last URL the WebView loaded, from the server's record for the signed-in user,
 * and from dialogs, toasts and the clipboard.
 */
package com.zaltavia.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.zaltavia.game_card.CardActivity;
import com.zaltavia.game_card.bridgt.CardWebContrl;
import com.zaltavia.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardGameTest extends GameTestSupport {

    @Test
    public void eachVideoButtonGetsItsCallbackAfterTheVideo() throws Exception {
        CardActivity card = open("/gameCard/CardActivity", CardActivity.class);
        assertEquals("file:///android_asset/card.html", lastUrl(card));
        CardWebContrl bridge = bridge(card);
        String[] callbacks = {"betCallback", "continueCallback", "signCallback"};
        // Types 1 to 3 map in order onto the callbacks array, so type 2 must load
        // javascript:continueCallback().
        for (int type = 1; type <= 3; type++) {
            bridge.punchCardDerectPlayVideo(type);
            idle();
            assertEquals("javascript:" + callbacks[type - 1] + "()", lastUrl(card));
        }
        // each rewarded video is counted with the backend
        waitFor(() -> user.get("ad_completes") != null && ((Number) user.get("ad_completes")).intValue() == 3);
    }

    @Test
    public void aVideoThatFailsSendsNoCallback() {
        CardActivity card = open("/gameCard/CardActivity", CardActivity.class);
        CardWebContrl bridge = bridge(card);
        bridge.finish(); // the ad has no screen to show on, so it fails
        bridge.punchCardDerectPlayVideo(1);
        idle();
        // An unchanged URL shows that no javascript: callback was loaded after the failed video.
        assertEquals("file:///android_asset/card.html", lastUrl(card));
    }

    @Test
    public void sharePosterGoesToWechatWithTheInviteTextCopied() throws Exception {
        CardActivity card = open("/gameCard/CardActivity", CardActivity.class);
        CardWebContrl bridge = bridge(card);
        // The share image is not ready at once, so the test polls until the bridge holds it, then
        // checks its 750-pixel width.
        waitFor(() -> bridge.getShareBitmap() != null);
        assertEquals(750, bridge.getShareBitmap().getWidth());
        bridge.alertPunchCardShareDailog();
        idle();
        click(latestDialog(), R.id.ll_wechat);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The invite text must be on the clipboard's first item, starting with its fixed prefix.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("邀请码 "));
    }
}
