/*
 * SVGA parse listener that plays the spinner of the first progress row in svg1.
 */
package app.core.findyr

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.Wifi1WljsActivity

/** Row 1's spinner plays until its step ticks the row. */
class WljsLoadingSvgaCallback1(val activity: Wifi1WljsActivity) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Without svg1 the decoded spinner is dropped; WljsAnimationStep1000 later hides this
        // view.
        val svg = activity.findViewById<SVGAImageView>(R.id.svg1) ?: return
        svg.setVideoItem(videoItem)
        svg.startAnimation()
    }

    override fun onError() {
    }
}
