/* Stand-in for Pangle (CSJ) ad SDK's TTNativeAd: its ad view is a plain empty View. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeAd {
    private final View adView;

    TTNativeAd(Context context) {
        adView = new View(context);
    }

    public View getAdView() {
        return adView;
    }

    /** Nothing to draw: the ad view stays empty. */
    public void render() {
    }
}
