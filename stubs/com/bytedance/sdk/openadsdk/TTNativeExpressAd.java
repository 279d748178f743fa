/* Stand-in for Pangle (CSJ) ad SDK's TTNativeExpressAd: the express ad the app's result callbacks
 * receive and free; its view is a plain empty View and rendering draws nothing. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
