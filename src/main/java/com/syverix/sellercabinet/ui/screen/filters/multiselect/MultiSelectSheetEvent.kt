/*
 * Actions the view model handles: load a config, flip one item, clear every selection, or emit the
 * selected ids.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

sealed class MultiSelectSheetEvent {
    data class Initialize(val config: MultiSelectSheetConfig) : MultiSelectSheetEvent()
    data class ToggleItem(val itemId: String) : MultiSelectSheetEvent()
    data object Reset : MultiSelectSheetEvent()
    data object Apply : MultiSelectSheetEvent()
}
