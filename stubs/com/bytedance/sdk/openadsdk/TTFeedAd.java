/* Stand-in for Pangle (CSJ) ad SDK's TTFeedAd: a feed ad showing nothing real. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context) {
        super(context);
    }
}
