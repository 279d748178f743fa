/* Stand-in for Pangle (CSJ) ad SDK's AdSlot: the request the app builds. Only the ad count is read,
 * by TTAdNative; the other settings have nothing to shape here. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final int adCount;

    AdSlot(int adCount) {
        this.adCount = adCount;
    }

    /**
     * Every setter but setAdCount drops its value, which the SDK's builder keeps for the request.
     */
    public static class Builder {
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(adCount);
        }
    }
}
