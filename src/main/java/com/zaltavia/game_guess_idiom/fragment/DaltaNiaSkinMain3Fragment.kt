/*
 * Subclass of DaltaNiaFragment with the skin flag on; newInstance hands a new instance and
 * showBack, false by default, to withBack.
 */
package com.zaltavia.game_guess_idiom.fragment

/** The idiom game's skin version. */
class DaltaNiaSkinMain3Fragment : DaltaNiaFragment() {
    override val skin = true

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(showBack: Boolean = false): DaltaNiaSkinMain3Fragment = withBack(DaltaNiaSkinMain3Fragment(), showBack)
    }
}
