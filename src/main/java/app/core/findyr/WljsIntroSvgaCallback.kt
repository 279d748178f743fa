/*
 * SVGA parse listener for the intro of Wifi1WljsActivity on iv_image, which also starts the
 * progress rows.
 */
package app.core.findyr

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.Wifi1WljsActivity

/** Plays the intro and starts the timed rows from it; a failed decode leaves every spinner up. */
class WljsIntroSvgaCallback(val activity: Wifi1WljsActivity) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Without iv_image this returns before triggerAnimations, so the rows never start either.
        val image = activity.findViewById<SVGAImageView>(R.id.iv_image) ?: return
        image.setVideoItem(videoItem)
        image.startAnimation()
        // The rows start only once the intro has been decoded and set.
        Wifi1WljsActivity.triggerAnimations(activity)
    }

    override fun onError() {
    }
}
