/* Stand-in for SVGAPlayer's playback callback (com.opensource.svgaplayer.SVGACallback). */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    default void onPause() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
