/*
 * Plays a short beep on the music stream. The single Player lives in the object, so every caller
 * shares one generator.
 */
package app.modules.common.util.manager

import android.media.AudioManager
import android.media.ToneGenerator

/** The sound of a glass being drunk. */
object DrinkSoundManager {
    val player = Player()

    class Player {
        private var tone: ToneGenerator? = null

        fun play() {
            // The generator is created on the first play at volume 80 out of 100 and reused
            // afterwards. Each beep lasts 300 ms.
            val generator = tone ?: ToneGenerator(AudioManager.STREAM_MUSIC, 80).also { tone = it }
            generator.startTone(ToneGenerator.TONE_PROP_BEEP2, 300)
        }
    }
}
