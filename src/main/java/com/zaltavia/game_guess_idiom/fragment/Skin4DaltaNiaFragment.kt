/*
 * Subclass of DaltaNiaFragment with the skin flag on; newInstance passes a new instance and
 * showBack, false by default, through withBack.
 */
package com.zaltavia.game_guess_idiom.fragment

/** The idiom game's skin version. */
class Skin4DaltaNiaFragment : DaltaNiaFragment() {
    override val skin = true

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(showBack: Boolean = false): Skin4DaltaNiaFragment = withBack(Skin4DaltaNiaFragment(), showBack)
    }
}
