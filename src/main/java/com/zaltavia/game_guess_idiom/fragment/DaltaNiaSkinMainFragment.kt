/*
 * Subclass of DaltaNiaFragment whose only change is the skin flag set to true; newInstance takes
 * no arguments.
 */
package com.zaltavia.game_guess_idiom.fragment

/** The idiom game's skin version. */
class DaltaNiaSkinMainFragment : DaltaNiaFragment() {
    override val skin = true

    companion object {
        @JvmStatic
        fun newInstance(): DaltaNiaSkinMainFragment = DaltaNiaSkinMainFragment()
    }
}
