/*
 * Keeps the current UI state and exposes it read-only as uiState; push replaces that state.
 */
package com.aldenex.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class UIStateManager<UIState>(
    defaultState: UIState
) {
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(defaultState)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun push(state: UIState) {
        // tryEmit on a MutableStateFlow always succeeds, and collectors do not receive a state
        // equal to the current one again.
        _uiState.tryEmit(state)
    }
}
