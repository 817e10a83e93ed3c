/*
 * Lets a class expose the UI state manager that the state extension functions use.
 */
package com.aldenex.viewmodel

interface WithUIStateManger<UIState> {
    val uiStateM: UIStateManager<UIState>
}
