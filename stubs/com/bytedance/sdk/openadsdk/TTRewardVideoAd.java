/* Stand-in for Pangle (CSJ) ad SDK's TTRewardVideoAd: showing plays nothing; the listener set at that
 * time hears shown, completed, reward verified and closed (or, as a test asks, shown and closed), posted to
 * the main looper as the SDK does. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

public class TTRewardVideoAd {
    /** Set by a test: the user closes each video before its reward (shown, then closed). */
    public static boolean closedBeforeReward;

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** No bidding happens here, so there is no price to report. */
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && closedBeforeReward) {
                listener.onAdShow();
                listener.onAdClose();
            } else if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                // The amount and name are fixed here; in the SDK they come from the reward set up
                // for the ad slot.
                listener.onRewardVerify(true, 1, "", 0, "");
                listener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
