/*
 * Stores the main screen's last selected tab index and tag in a SavedStateHandle, so both outlive
 * the view model's recreation; MainFlowFragment writes them each time it selects a tab.
 */
package tj.somon.somontj.ui.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainFlowViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    var lastSelectedTab: Int
        get() {
            // With nothing stored yet, this is 0, the home tab.
            return savedStateHandle.get(LAST_SELECTED_TAB) ?: 0
        }
        set(value) {
            savedStateHandle.set(LAST_SELECTED_TAB, value)
        }

    var lastSelectedTadTag: String
        get() {
            return savedStateHandle.get(LAST_TAB_TADBAR) ?: ""
        }
        set(value) {
            savedStateHandle.set(LAST_TAB_TADBAR, value)
        }

    companion object {
        private const val LAST_SELECTED_TAB = "lastSelectedTab"
        private const val LAST_TAB_TADBAR = "lastSelectedTadTag"
    }

}
