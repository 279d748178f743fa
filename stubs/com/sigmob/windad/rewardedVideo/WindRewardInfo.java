/* Stand-in for Sigmob ad SDK's WindRewardInfo: the reward result of a watched video. */
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isComplete() {
        return reward;
    }

    public boolean isReward() {
        return reward;
    }
}
