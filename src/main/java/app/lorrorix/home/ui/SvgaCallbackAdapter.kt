/*
 * Implements SVGACallback with an empty onFinished, so the end of playback triggers nothing.
 */
package app.lorrorix.home.ui

import com.opensource.svgaplayer.SVGACallback

/** The animation loops; nothing follows its end. */
class SvgaCallbackAdapter : SVGACallback {
    override fun onFinished() {
    }
}
