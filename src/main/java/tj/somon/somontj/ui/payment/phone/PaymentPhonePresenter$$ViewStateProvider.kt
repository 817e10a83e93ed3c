package tj.somon.somontj.ui.payment.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up to create the presenter's view state.
 */
class `PaymentPhonePresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * @return ViewState object for Presenter
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentPhoneView$$State`()
    }
}
