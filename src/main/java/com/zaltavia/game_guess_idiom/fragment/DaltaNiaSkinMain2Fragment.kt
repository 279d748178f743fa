/*
 * Subclass of DaltaNiaFragment whose only change is the skin flag set to true; newInstance takes
 * no arguments.
 */
package com.zaltavia.game_guess_idiom.fragment

/** The idiom game's skin version. */
class DaltaNiaSkinMain2Fragment : DaltaNiaFragment() {
    override val skin = true

    companion object {
        @JvmStatic
        fun newInstance(): DaltaNiaSkinMain2Fragment = DaltaNiaSkinMain2Fragment()
    }
}
