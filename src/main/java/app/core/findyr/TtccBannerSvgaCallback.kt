/*
 * SVGA parse listener that puts the decoded animation on the iv_image of Wifi1TtccActivity and
 * starts it.
 */
package app.core.findyr

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.Wifi1TtccActivity

/** Plays the decoded header animation; a failed decode leaves the header empty. */
class TtccBannerSvgaCallback(val activity: Wifi1TtccActivity) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // If the screen has no iv_image, the decoded animation is dropped and nothing plays.
        val image = activity.findViewById<SVGAImageView>(R.id.iv_image) ?: return
        image.setVideoItem(videoItem)
        image.startAnimation()
    }

    override fun onError() {
    }
}
