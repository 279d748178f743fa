/* Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer.SVGAParser), which no registry serves. It reads
 * nothing: each decode reports completion on the main thread with an empty SVGAVideoEntity. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    /**
     * Nothing is fetched, so onError never fires, unlike the library on a failed download.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        complete(callback);
    }

    private static void complete(final ParseCompletion callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}
