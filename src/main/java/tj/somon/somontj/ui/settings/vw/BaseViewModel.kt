/*
 * Base view model that sends screen states to the UI over two routes. Ordinary states replace the
 * value of a state flow. States marked single-action, and all navigation commands, go through
 * channels that are read as flows, so each value reaches one collector. Every send runs in a
 * viewModelScope coroutine, and Rx subscriptions that subclasses register are disposed when the
 * view model is cleared.
 */
package tj.somon.somontj.ui.settings.vw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldenex.base.NavigationCommand
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<EVENT, STATE : BaseState> : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * A default Channel is rendezvous, so send suspends until a collector receives the value;
     * effects sent while nothing collects wait instead of being dropped.
     */
    private val screenEffectFlow by lazy { Channel<STATE>() }

    private val navigation by lazy { Channel<NavigationCommand>() }

    fun provideState() = screenStateFlow.asStateFlow()
    fun provideEffect() = screenEffectFlow.receiveAsFlow()
    fun provideNavigation() = navigation.receiveAsFlow()


    abstract fun getDefaultScreenState(): STATE

    /**
     * Created lazily, so getDefaultScreenState is first called on first access, not while the base
     * constructor runs.
     */
    private val screenStateFlow: MutableStateFlow<STATE> by lazy { MutableStateFlow(getDefaultScreenState()) }


    protected fun addToCompositeDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun sendStateToUi(state: STATE) {
        viewModelScope.launch {
            // One-off states go through the effect channel, others replace the current screen state
            if (state.isSingleAction) {
                screenEffectFlow.send(state)
            } else {
                screenStateFlow.emit(state)
            }
        }
    }

    protected fun navigate(command: NavigationCommand) {
        viewModelScope.launch {
            navigation.send(command)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the subscriptions added through addToCompositeDisposable so they stop with the
        // view model.
        compositeDisposable.clear()
    }

}
