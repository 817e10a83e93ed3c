/*
 * Gives view models with a UI state manager short forms for reading and pushing state, and
 * delivers results written into the current back-stack entry's saved state once each.
 */
package com.aldenex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun <UIState> WithUIStateManger<UIState>.provideUIState(): StateFlow<UIState> =
    uiStateM.uiState

val <UIState> WithUIStateManger<UIState>.uiState: UIState
    get() = uiStateM.uiState.value

fun <UIState> WithUIStateManger<UIState>.push(state: UIState) =
    uiStateM.push(state)

inline fun <T> ViewModel.observeSavedState(
    navController: NavController,
    key: String,
    initialValue: T? = null,
    crossinline block: suspend CoroutineScope.(T) -> Unit,
) {
    viewModelScope.launch(Dispatchers.Main) {
        // With no current back-stack entry nothing is observed, and the handle is fixed at launch.
        val savedHandle = navController.currentBackStackEntry?.savedStateHandle ?: return@launch
        savedHandle.getStateFlow(key, initialValue).collect { value ->
            if (value != null) {
                // Clearing before running block delivers each value once, and the null this emits
                // is skipped by the check.
                savedHandle[key] = null
                block(value)
            }
        }
    }
}

// A separate "__set__" marker key signals delivery, so that null values can be passed too.
inline fun <T> ViewModel.observeSavedStateNullable(
    navController: NavController,
    key: String,
    crossinline block: suspend CoroutineScope.(T?) -> Unit,
) {
    // For key "result" the flag is "result__set__", which is reset before reading so one write is
    // handled once.
    val flagKey = "${key}__set__"
    viewModelScope.launch(Dispatchers.Main) {
        val savedHandle = navController.currentBackStackEntry?.savedStateHandle ?: return@launch
        savedHandle.getStateFlow(flagKey, false).collect { isSet ->
            if (isSet) {
                savedHandle[flagKey] = false
                block(savedHandle[key])
            }
        }
    }
}

fun <T> SavedStateHandle.setNullable(key: String, value: T?) {
    this[key] = value
    // The flag is written after the value so the observer reads the new value.
    this["${key}__set__"] = true
}
