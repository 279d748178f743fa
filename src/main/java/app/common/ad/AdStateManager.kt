/*
 * One process-wide flag used as a guard: start claims it, reset releases it, and nothing else in
 * the code changes it; a reset while it is clear does no harm.
 */
package app.common.ad

/**
 * Whether a reward video is on its way or on screen. AdLoader starts no second video while one is;
 * the loader and the callbacks that end a video reset it.
 */
object AdStateManager {
    private var playing = false

    /** Marks a video as started; false when one already is. */
    @JvmStatic
    fun start(): Boolean {
        if (playing) return false
        playing = true
        return true
    }

    @JvmStatic
    fun reset() {
        playing = false
    }
}
