package tj.somon.somontj.presentation.launch

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The start screen: it starts the app once the device is registered, or shows why it could not.
 */
interface SplashView : MvpView {

    @OneExecution
    fun startWorking()

    @OneExecution
    fun showError(message: String)
}
