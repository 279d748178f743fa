/*
 * Tests WebViewActivity's common bridge by loading a local asset page through an intent extra and
 * calling the bridge as the page's script would. Jumps are checked in two ways: through the
 * intents queued as started activities, or, for routes with no destination in the test app,
 * through the ARouter log line naming the missing path. Asynchronous answers, such as the update
 * check and sharing, are awaited with waitFor.
 */
package com.zaltavia.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_invitation.bridgt.CommonWebContrl;
import com.zaltavia.module_mine.activity.WebViewActivity;
import com.zaltavia.utils.sp.SPUtils;
import com.zaltavia.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The common page's JS calls, through the bridge WebViewActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends WebTestSupport {
    private static final String PAGE = "file:///android_asset/common.html";
    private static final String POSTER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    private WebViewActivity activity;
    private CommonWebContrl bridge;

    private void open() {
        // The page address travels in the url extra, and the activity loads it, as the first test
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", PAGE);
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        bridge = bridge(activity);
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A route with no registered destination leaves an ARouter log entry that contains its path in
     * square brackets. Finding that entry proves a jump went to that path.
     */
    private boolean routeMissed(String path) {
        return ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("[" + path + "]"));
    }

    @Test
    public void loadsTheUrlWithTheCommonBridgeAndHandsOutTheUser() {
        // Stored before the activity opens, so getUserId returns it as the string "42".
        SPUtils.getInstance("login_data_file").put("user_id", 42);
        open();
        assertEquals(PAGE, shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(TokenManager.getToken(), bridge.getToken());
        assertEquals("42", bridge.getUserId());
        assertEquals("1", bridge.getAppId());
        assertEquals("", bridge.getZBToken());
        assertEquals("0", bridge.getZBUserId());
    }

    @Test
    public void legalPagesOpenInTheWebScreen() {
        open();
        // jumps and urls are parallel arrays. Each jump must start WebViewActivity with the url at
        // the same index, read back in order from the started-activity queue.
        Runnable[] jumps = {bridge::jumpAboutUs, bridge::jumpPrivacy, bridge::jumpUserAgreement,
                () -> bridge.jumpArticleDetail("http://web.service.example/a1")};
        String[] urls = {"http://web.service.example/au", "http://web.service.example/privacyPolicy",
                "http://web.service.example/userAgreement", "http://web.service.example/a1"};
        for (int i = 0; i < urls.length; i++) {
            jumps[i].run();
            Intent next = shadowOf(app()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(urls[i], next.getStringExtra("url"));
        }
    }

    @Test
    public void checkUpdateOffersTheNewVersion() throws Exception {
        open();
        bridge.checkUpdate();
        // The update answer comes from the server thread, so the dialog appears only after some
        // rounds of idling.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        assertEquals("4.0.1.8", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // btn_update starts an intent whose data is the offered apk's address.
        click(dialog, R.id.btn_update);
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals("https://cdn.service.example/apk/app-4018.apk", download.getDataString());
    }

    @Test
    public void checkUpdateOnTheLatestVersionSaysSo() throws Exception {
        // Sets the installed versionCode to 4018, the number in the offered apk's name. The check
        // then shows a toast instead of the update dialog.
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        info.versionCode = 4018;
        shadowOf(app().getPackageManager()).installPackage(info);
        open();
        bridge.checkUpdate();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareDialogSharesTheInvitationToWechat() throws Exception {
        open();
        bridge.openShareDialog(POSTER);
        ShadowLooper.idleMainLooper();
        click(latestDialog(), R.id.ll_wechat);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void faceToFaceSharesToMoments() throws Exception {
        open();
        bridge.openShareDialog(POSTER);
        ShadowLooper.idleMainLooper();
        // ll_face replaces the latest dialog with one that shows the poster in iv_poster, and that
        // dialog's ll_circle button shares it.
        click(latestDialog(), R.id.ll_face);
        Dialog face = latestDialog();
        assertNotNull(face.findViewById(R.id.iv_poster));
        click(face, R.id.ll_circle);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newShareDialogCopiesTheInvitationLink() throws Exception {
        open();
        bridge.openShareDialog1(POSTER);
        ShadowLooper.idleMainLooper();
        click(latestDialog(), R.id.ll_copy);
        waitFor(() -> "复制链接成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("http://web.service.example/invite?uid=" + user.get("invite_code")));
    }

    @Test
    public void qqShareWaitsForTheQqConfig() throws Exception {
        open();
        // The toast is read without waiting, so ll_qq must answer synchronously on the click
        // itself.
        bridge.openFaceToFaceDialog1(POSTER);
        click(latestDialog(), R.id.ll_qq);
        assertEquals("功能正在完善中，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earnCourseOpensTheVideoOfItsPosition() throws Exception {
        open();
        bridge.playEarnCourse(1);
        // playEarnCourse fetches from the server before it routes, so the missing-route log is
        // awaited.
        waitFor(() -> routeMissed("/moduleMine/WebViewVideoActivity"));
    }

    @Test
    public void openWxQqAndContactUs() {
        open();
        bridge.openWX();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        bridge.openQQ(1, "778899");
        // openQQ with 1 opens a group card for the number, and with 0 a chat. contactUs also opens
        // a group card.
        assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().contains("card_type=group&source=qrcode&uin=778899"));
        bridge.openQQ(0, "778899");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=778899", shadowOf(app()).getNextStartedActivity().getDataString());
        bridge.contactUs();
        assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().contains("card_type=group"));
    }

    @Test
    public void logoutClearsTheLoginAndFinishCloses() {
        open();
        // logout clears the token at once and starts the login activity, identified here by its
        // class name.
        bridge.logout();
        assertEquals("", TokenManager.getToken());
        assertEquals("com.zaltavia.module_login.activivty.LoginActivity2",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        bridge.finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageJumpsGoToTheirRoutes() {
        open();
        // All jumps are called first and the route log is checked afterwards. jumpZbTaskDetail,
        // jumpUserTaskInfo and jumpBillMember are only required not to throw.
        bridge.unsubscribe();
        bridge.goSuggestion();
        bridge.jumpPay(0);
        bridge.jumpPay(1);
        bridge.jumpZbTaskDetail("12");
        bridge.jumpUserTaskInfo("13");
        bridge.jumpBillMember();
        for (String path : new String[]{"/moduleMine/LogoutActivity", "/moduleMine/SuggestionActivity",
                "/moduleMine/ZbPayBalanceActivity", "/moduleMine/ZbPayDepositActivity"}) {
            assertTrue(path, routeMissed(path));
        }
    }
}
