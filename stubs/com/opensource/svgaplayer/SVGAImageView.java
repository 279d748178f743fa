/* Stand-in for SVGAPlayer's view (com.opensource.svgaplayer.SVGAImageView), which no registry serves. It shows
 * the plain SVGADrawable placeholder; a play with a set number of loops ends at once: the placeholder is
 * cleared if clearsAfterStop, and the callback hears onFinished. loops 0 plays forever, as in the library. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        if (loops <= 0) return;
        post(() -> {
            if (clearsAfterStop) setImageDrawable(null);
            // Only onFinished is heard; the library also calls onStep on each frame and onRepeat
            // on each loop.
            if (callback != null) callback.onFinished();
        });
    }

    /**
     * The frame is ignored; the library draws that frame and, with andPlay false, pauses there.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) startAnimation();
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        if (andPlay) startAnimation();
    }
}
