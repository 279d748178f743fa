/*
 * Drives InvitationActivity's script bridge directly from Java, against the backend server
 * WebTestSupport starts and signs in as u1. open() builds the activity, takes the bridge under its
 * registered name and waits until the share bitmap exists, so each test starts with its poster
 * ready. Tests then call bridge methods as the page would, idle the main looper, click dialog
 * buttons, and check toasts, the clipboard, loaded URLs and the server's user map. Tests that
 * expect a failure build the activity themselves, because open() would time out.
 */
package com.zaltavia.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_invitation.InvitationActivity;
import com.zaltavia.module_invitation.bridgt.InvitationWebContrl;
import com.zaltavia.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

/** The invitation page's JS calls, through the bridge InvitationActivity registers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationActivityTest extends WebTestSupport {
    /**
     * Passed as the image argument of the share-dialog calls below.
     */
    private static final String POSTER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    private InvitationActivity activity;
    private InvitationWebContrl bridge;

    /**
     * waitFor fails after 15 s if the bitmap never appears, so open() only suits tests where the
     * poster request succeeds.
     */
    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        bridge = bridge(activity);
        // the bridge fetches the poster's data and builds the QR poster as it is made
        waitFor(() -> bridge.getShareBitmap() != null);
    }

    /**
     * Returns the text of the primary clip's first item, or null when nothing has been copied yet.
     */
    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        return clip == null ? null : clip.getItemAt(0).getText().toString();
    }

    @Test
    public void loadsItsPageAndBuildsTheQrPoster() throws Exception {
        open();
        assertEquals("file:///android_asset/invitation.html", shadowOf(webView(activity)).getLastLoadedUrl());
        // The poster the bridge builds is 750 pixels wide, and the user's invite_code is carried
        // into the bus data.
        assertEquals(750, bridge.getShareBitmap().getWidth());
        assertEquals(user.get("invite_code"), bridge.getBusData().getWechat_detail().getShow_invite_code());
    }

    @Test
    public void gettersHandTheUserToThePage() throws Exception {
        open();
        assertEquals(TokenManager.getToken(), bridge.getToken());
        // With no ZB login the bridge hands the page an empty token and a ZB user id of "0".
        // getUserId reads stored login data that this test leaves empty, so it is "0". getMessage
        // appends to its argument, as "hello " shows.
        assertEquals("", bridge.getZBToken());
        assertEquals("0", bridge.getZBUserId());
        assertEquals("0", bridge.getUserId());
        assertEquals("1", bridge.getAppId());
        assertEquals("hello world !", bridge.getMessage("hello "));
        // toastMessage is only required not to throw.
        bridge.toastMessage("ready");
    }

    @Test
    public void posterSharesToWechatWithItsTextCopied() throws Exception {
        open();
        bridge.alertShareDialog();
        // The dialog is shown through the main looper, so the looper must be idled before
        // latestDialog() returns it.
        ShadowLooper.idleMainLooper();
        click(latestDialog(), R.id.ll_wechat);
        // The share completes off the main thread, so waitFor keeps idling until the expected
        // toast text is the latest one.
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The share copies a fixed label followed by the user's invite code, and getCopyContent
        // returns the same text.
        assertEquals("邀请码 " + user.get("invite_code"), clipboard());
        assertEquals(clipboard(), bridge.getCopyContent());
    }

    @Test
    public void aPosterThatCannotBeMadeIsAskedForAgainWithoutACrash() throws Exception {
        // The poster image route answers 404, so the poster cannot be built.
        server.on("/invitation/poster.png", call -> BackendServer.fail(404, "gone"));
        List<Throwable> crashes = new ArrayList<>(); // errors no subscriber handled
        // Routes RxJava errors that no subscriber handled into crashes instead of the default
        // handler, which would throw them. The list must stay empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        bridge = bridge(activity);
        // A fixed 1.5 s window is used instead of waitFor, because there is nothing to wait for:
        // the bitmap is expected to stay null.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        bridge.alertShareDialog();
        ShadowLooper.idleMainLooper();
        // Clicking ll_circle with no bitmap asks for the poster again. The second window gives
        // that retry time to fail as well.
        click(latestDialog(), R.id.ll_circle);
        end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNull(bridge.getShareBitmap());
        // Reset before asserting, so a failed assertion does not leave the handler installed for
        // later tests.
        RxJavaPlugins.reset();
        assertEquals(List.of(), crashes);
    }

    @Test
    public void shareDialogSharesTheInvitationToQq() throws Exception {
        open();
        bridge.openShareDialog(POSTER);
        ShadowLooper.idleMainLooper();
        click(latestDialog(), R.id.ll_qq);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newShareDialogCopiesTheLink() throws Exception {
        open();
        bridge.openShareDialog1(POSTER);
        ShadowLooper.idleMainLooper();
        click(latestDialog(), R.id.ll_copy);
        waitFor(() -> "复制链接成功".equals(ShadowToast.getTextOfLatestToast()));
        // The copied link is built from the invite code and app id 1, the same value getAppId
        // returns.
        assertEquals("http://web.service.example/invite?uid=" + user.get("invite_code") + "&app_id=1", clipboard());
    }

    @Test
    public void faceToFaceSavesThePoster() throws Exception {
        open();
        bridge.openShareDialog1(POSTER);
        ShadowLooper.idleMainLooper();
        // ll_face opens a second dialog, which becomes the latest, and its ll_download button
        // saves the poster.
        click(latestDialog(), R.id.ll_face);
        click(latestDialog(), R.id.ll_download);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindWechatTellsThePage() throws Exception {
        open();
        bridge.bindWechat();
        // bindWechat answers from the server thread and then tells the page by loading a
        // javascript: URL. The server has recorded the sex as 2 by then.
        waitFor(() -> "javascript:handleReceive()".equals(shadowOf(webView(activity)).getLastLoadedUrl()));
        assertEquals(2, user.get("wechat_sex"));
    }

    @Test
    public void bindingAWechatOfAnotherUserLogsInAgain() throws Exception {
        // Marks the local weixin account as owned by u2. Binding it while signed in as u1 must end
        // the session: the activity finishes and the token is cleared.
        server.user("wechat:local-weixin").put("owner", server.user("u2"));
        open();
        bridge.bindWechat();
        waitFor(() -> activity.isFinishing());
        assertEquals("", TokenManager.getToken());
    }

    @Test
    public void openWechatAndFinish() throws Exception {
        open();
        bridge.openWX();
        // Both calls show the same toast. Resetting in between proves the second call shows it
        // again rather than leaving the first toast in place.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        bridge.gotoWechat();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // These jumps are only required not to throw; finish must then close the activity.
        bridge.jumpZbTaskDetail("7");
        bridge.jumpPay(0);
        bridge.finish();
        assertTrue(activity.isFinishing());
    }
}
