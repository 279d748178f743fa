/*
 * Each method builds an intent and passes it to start, which uses the application context for a
 * null caller, adds NEW_TASK outside an activity, and shows the given message when no app can take
 * the intent.
 */
package com.zaltavia.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens WeChat, or a QQ chat or group, in their own apps; says so when the app is not there. */
public final class AppOpenUtils {

    private AppOpenUtils() {
    }

    public static void openWechat(Context context) {
        Context ctx = context != null ? context : Utils.getAppContext();
        // A null launch intent means the package is missing or has no launcher screen, so the
        // message shows without an attempt to start.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        start(ctx, intent, "请先安装微信");
    }

    public static void openQQChat(Context context, String qq) {
        // The qq string goes into the URI as given, without encoding.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)), "请先安装QQ");
    }

    public static void openQQGroup2(Context context, String qq) {
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&uin=" + qq)), "请先安装QQ");
    }

    private static void start(Context context, Intent intent, String missing) {
        Context ctx = context != null ? context : Utils.getAppContext();
        if (!(ctx instanceof android.app.Activity)) {
            // Starting an activity from a non-activity context without NEW_TASK throws, so the
            // flag covers the application-context fallback.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(missing);
        }
    }
}
