/*
 * Class delegation forwards every AwardContract.AwardPresenter method to a TurntableStatusBinder.
 * The binder is built with an anonymous AwardContract.View whose only override converts the result
 * type.
 */
package app.feature.turntable.presenter

import app.feature.turntable.callback.TurntableEventHandler
import app.feature.turntable.presenter.contract.AwardPresenter
import app.module.turntable.presenter.AwardContract
import app.module.turntable.presenter.TurntableStatusBinder
import com.zaltavia.game_turntable.data.GameValueBiggerResult
import com.zaltavia.game_turntable.data.GameValueResult

/** Loads and claims through the turntable's presenter and hands the page, in the bigger wheel's shape, to [handler]. */
class TurntableStatusPresenter(handler: TurntableEventHandler) : AwardPresenter,
    AwardContract.AwardPresenter by TurntableStatusBinder(object : AwardContract.View {
        /**
         * Copies the fields one by one: account_balance, balance_count, content and rate keep
         * their values, and nothing else from busData is carried over.
         */
        override fun onGameValue(result: GameValueResult) = with(result.busData) {
            handler.onGameValue(GameValueBiggerResult(GameValueBiggerResult.BusData(account_balance, balance_count, content, rate)))
        }
    })
