/*
 * Declares the turntable screen's contract: the presenter loads the page and claims prizes, and
 * the view receives page state only through onGameValue.
 */
package app.module.turntable.presenter

import com.zaltavia.game_turntable.data.GameValueResult

interface AwardContract {
    interface View {
        /**
         * Called with the page data each time loadData answers, which includes the reload after
         * every successful claim.
         */
        fun onGameValue(result: GameValueResult)
    }

    interface AwardPresenter {
        /** Loads the page: balance, spins left and prizes. */
        fun loadData()

        /** Claims prize [id] times [type] (1: the plain amount), then reloads the page. */
        fun submitAward(id: Int, type: Int)
    }
}
