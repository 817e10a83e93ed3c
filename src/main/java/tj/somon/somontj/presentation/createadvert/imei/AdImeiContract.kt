/*
 * Declares the view and presenter contract for the IMEI step: every view command runs once, and
 * the view is told whether the IMEI is valid.
 */
package tj.somon.somontj.presentation.createadvert.imei

import moxy.viewstate.strategy.alias.OneExecution

import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

/**
 * Contract for advert creation step
 * [AdImeiContract].
 */
interface AdImeiContract {

    @OneExecution
    interface View : IBaseAdView {
        fun bindImei(imei: String?)
        fun isValidImei(isValid: Boolean)
    }

    interface Presenter : IAdBasePresenter
}
