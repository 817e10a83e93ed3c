/*
 * Let any holder of uiStateM or actionM read, observe and push state, or send actions, directly.
 * Each call forwards to the matching manager.
 */
@file:JvmName("UIStateManagerKt")

package com.syverix.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

fun <ViewState> WithUIStateManager<ViewState>.provideUIState(): StateFlow<ViewState> = uiStateM.uiState

/**
 * Returns the current snapshot only; collect provideUIState to follow later changes.
 */
val <ViewState> WithUIStateManager<ViewState>.uiState
    get() = uiStateM.uiState.value

fun <ViewState> WithUIStateManager<ViewState>.push(state: ViewState) = uiStateM.push(state)

fun <Action> WithActionManager<Action>.provideAction(): Flow<Action> = actionM.action

suspend fun <Action> WithActionManager<Action>.send(action: Action) = actionM.send(action)
