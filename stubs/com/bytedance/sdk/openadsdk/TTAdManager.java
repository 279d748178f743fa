/* Stand-in for Pangle (CSJ) ad SDK's TTAdManager: makes the ad loader. It needs no set-up, so the
 * app's holder may simply construct one. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
