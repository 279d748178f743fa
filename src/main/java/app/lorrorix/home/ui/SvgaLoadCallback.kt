/*
 * Finishes SVGA parsing: sets the parsed entity on the fragment's svg view and starts it; parse
 * errors are ignored.
 */
package app.lorrorix.home.ui

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import kotlinx.android.synthetic.main.fragment_zb_main_new.svg

/** Plays the recommended-tasks animation once it is parsed. */
class SvgaLoadCallback(private val fragment: ZbMainNewFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Parsing completes asynchronously, so the view may already be destroyed, and the
        // synthetic svg lookup needs it.
        if (fragment.view == null) return
        fragment.svg.setVideoItem(videoItem)
        fragment.svg.startAnimation()
    }

    override fun onError() {
    }
}
