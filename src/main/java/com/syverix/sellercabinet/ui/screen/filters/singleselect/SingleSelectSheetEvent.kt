/*
 * Inputs for onEvent: load a config, pick an option by its id, or clear every choice.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

sealed class SingleSelectSheetEvent {
    data class Initialize(val config: SingleSelectSheetConfig) : SingleSelectSheetEvent()
    data class SelectItem(val itemId: String) : SingleSelectSheetEvent()
    data object Reset : SingleSelectSheetEvent()
}
