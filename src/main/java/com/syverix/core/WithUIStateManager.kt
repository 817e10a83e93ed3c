/*
 * Marks a type that exposes a UIStateManager, so the uiState, provideUIState and push extensions
 * apply.
 */
package com.syverix.core

interface WithUIStateManager<ViewState> {
    val uiStateM: UIStateManager<ViewState>
}
