/*
 * Holds one VideoView; until setView is called, start and play do nothing because of the safe
 * calls.
 */
package app.video.player.control

import android.widget.VideoView

/** Plays the video of a view: start keeps the screen on for playback, play starts the video. */
class VideoPlayer {

    private var view: VideoView? = null

    fun setView(view: VideoView) {
        this.view = view
    }

    fun start() {
        view?.keepScreenOn = true
    }

    fun play() {
        view?.start()
    }
}
