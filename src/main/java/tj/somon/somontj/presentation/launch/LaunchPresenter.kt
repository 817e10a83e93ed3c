/*
 * Checks the device's requirements at app launch and tells the splash view whether to proceed. Its
 * dependencies are injected from the application component on construction. On success the view
 * starts working; on failure it shows an error and a warning is reported.
 */
package tj.somon.somontj.presentation.launch

import io.reactivex.rxkotlin.subscribeBy
import io.sentry.Breadcrumb
import moxy.InjectViewState
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import javax.inject.Inject

@InjectViewState
class LaunchPresenter @Inject constructor() : BasePresenter<SplashView>() {

    @Inject
    lateinit var deviceInteractor: DeviceInteractor

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var schedulers: SchedulersProvider

    /**
     * Injection runs here so the lateinit fields are set before validateStartRequirements reads
     * them; reading them earlier would throw.
     */
    init {
        initDagger()
    }

    fun initDagger() {
        Application.instance.componentHolder.appComponent.inject(this)
    }

    fun validateStartRequirements() {
        ErrorHandling.addBreadcrumb(Breadcrumb.transaction("validateStartRequirements"))
        // observeOn makes both callbacks below run on the UI scheduler, where the view-state calls
        // are made.
        val completable = deviceInteractor.validateDeviceInfo()
                .observeOn(schedulers.ui())

        // The error text is the socket-timeout string, a newline, then the throwable's message.
        completable.subscribeBy(
            onError = {
                viewState.showError(resourceManager.getString(R.string.error_message_socket_timeout) + '\n' + it.message)
                ErrorHandling.handleWarningException(it)
            },
            onComplete = { viewState.startWorking() }
        ).connect()
    }
}
