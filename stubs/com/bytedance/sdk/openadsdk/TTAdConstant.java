/* Stand-in for Pangle (CSJ) ad SDK's TTAdConstant: the constants the app passes. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
