/*
 * Validates the device information once at launch and turns the outcome into a one-off DebugEvent
 * for the screen. The interactor's Rx result is observed on the UI scheduler. Completion sends
 * Start. Failure sends Error and reports the throwable as a warning. Each event is sent through
 * the injected action manager inside a coroutine on the main dispatcher, and the subscription is
 * passed to runInScope with this ViewModel.
 */
package tj.somon.somontj.presentation.launch

import androidx.lifecycle.ViewModel
import com.syverix.core.ActionManager
import com.syverix.core.WithActionManager
import com.syverix.core.send
import com.aldenex.ResourcesProvider
import com.aldenex.extensions.launch
import com.aldenex.viewmodel.runInScope
import io.reactivex.rxkotlin.subscribeBy
import io.sentry.Breadcrumb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import net.syverix.jacars.R
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.SchedulersProvider

class LaunchViewModel @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val deviceInteractor: DeviceInteractor,
    private val resourceManager: ResourcesProvider,
    override val actionM: ActionManager<DebugEvent>
) : ViewModel(),
    WithActionManager<DebugEvent> {

    fun validateStartRequirements() {
        ErrorHandling.addBreadcrumb(Breadcrumb.transaction("validateStartRequirements"))
        deviceInteractor.validateDeviceInfo()
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    val errorMessage = resourceManager.getString(R.string.error_message_socket_timeout) +
                            "\n${it.message}"
                    launch(Dispatchers.Main) {
                        send(DebugEvent.Error(errorMessage))
                    }
                    ErrorHandling.handleWarningException(it)
                },
                onComplete = {
                    launch(Dispatchers.Main) {
                        send(DebugEvent.Start)
                    }
                }
            ).runInScope(this)
    }
}
