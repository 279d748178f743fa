/* Stand-in for Pangle (CSJ) ad SDK's TTNativeExpressAd: the express ad the app's result callbacks
 * receive and free. */
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
