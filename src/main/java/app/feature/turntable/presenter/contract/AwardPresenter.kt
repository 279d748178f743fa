package app.feature.turntable.presenter.contract

import app.module.turntable.presenter.AwardContract

/** The bigger turntable's presenter: the same page and claims as the lucky turntable's. */
interface AwardPresenter : AwardContract.AwardPresenter
