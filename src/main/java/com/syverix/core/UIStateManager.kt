/*
 * Holds the latest UI state, starting from defaultState. push replaces it through tryEmit, which
 * never suspends on a StateFlow, and a value equal to the current one does not notify collectors.
 */
package com.syverix.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class UIStateManager<UIState>
@Inject
constructor(defaultState: UIState) {
    private val _uiState = MutableStateFlow(defaultState)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun push(state: UIState) {
        _uiState.tryEmit(state)
    }
}
