/*
 * Gives screen view models three outputs: a state flow that holds the latest screen state, a
 * channel for states flagged as single actions, and a navigation channel. sendStateToUi routes
 * each state by isSingleAction, and navigate queues commands the same way; both launch in
 * viewModelScope. RxJava subscriptions registered through connect are cleared in onCleared before
 * the base cleanup runs.
 */
package com.aldenex.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<EVENT, STATE : BaseState> : ViewModel() {

    abstract fun getDefaultScreenState(): STATE
    /**
     * Lazy because getDefaultScreenState is abstract, and a subclass property is not yet initialised
     * while this base constructor runs.
     */
    internal val screenStateFlow: MutableStateFlow<STATE> by lazy { MutableStateFlow(getDefaultScreenState()) }
    /**
     * A default Channel is rendezvous, so each send suspends until a collector of provideEffect
     * takes the value, and each effect reaches only one collector.
     */
    internal val screenEffectFlow: Channel<STATE> by lazy { Channel() }
    private val navigation: Channel<NavigationCommand> by lazy { Channel() }

    fun provideState(): StateFlow<STATE> = screenStateFlow.asStateFlow()

    fun provideEffect(): Flow<STATE> = screenEffectFlow.receiveAsFlow()

    fun provideNavigation(): Flow<NavigationCommand> = navigation.receiveAsFlow()

    /** Handles one event sent by the screen. */
    open fun processUIEvent(event: EVENT) {}

    fun sendStateToUi(state: STATE) {
        viewModelScope.launch {
            // Single-action states skip the state flow so a new collector is not handed them
            // again. Ordinary states replace the current value, and a state equal to the current
            // one is not emitted again.
            if (state.isSingleAction) screenEffectFlow.send(state)
            else screenStateFlow.emit(state)
        }
    }

    protected fun navigate(command: NavigationCommand) {
        viewModelScope.launch {
            navigation.send(command)
        }
    }

    protected fun isNetworkException(throwable: Throwable): Boolean =
        throwable is SocketTimeoutException || throwable is UnknownHostException

    private val compositeDisposable = CompositeDisposable()

    protected fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
