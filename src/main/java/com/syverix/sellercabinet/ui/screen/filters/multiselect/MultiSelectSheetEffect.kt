/*
 * Outcomes the sheet can emit: the selected ids, or a dismissal.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

sealed class MultiSelectSheetEffect {
    data class SelectionChanged(val selectedIds: List<String>) : MultiSelectSheetEffect()
    class Dismiss : MultiSelectSheetEffect()
}
