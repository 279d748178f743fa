/* Stand-in for Tencent GDT ad SDK's UnifiedInterstitialAD: loading succeeds at once and showing
 * shows nothing real; both report to the listener on the main looper, as the SDK does. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadFullScreenAD() {
        new Handler(Looper.getMainLooper()).post(listener::onADReceive);
    }

    /**
     * Exposure and close come at once; the SDK calls onADClosed only when the user shuts the ad.
     */
    public void showFullScreenAD(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
