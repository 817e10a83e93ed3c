package com.syverix.core

/**
 * Call form of the uiState property, which some view models and activities use.
 */
fun <ViewState> WithUIStateManager<ViewState>.getUiState(): ViewState = uiState
