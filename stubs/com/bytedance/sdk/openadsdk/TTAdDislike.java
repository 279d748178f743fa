/* Stand-in for Pangle (CSJ) ad SDK's TTAdDislike: the callback of its "not interested" menu. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
