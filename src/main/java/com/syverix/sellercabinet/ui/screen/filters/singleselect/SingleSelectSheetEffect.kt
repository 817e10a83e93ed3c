/*
 * Outcomes the view model hands to navigate: a chosen id, a cleared selection, or a dismissal.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

sealed class SingleSelectSheetEffect {
    data class ItemSelected(val selectedId: String) : SingleSelectSheetEffect()
    data object Reset : SingleSelectSheetEffect()
    class Dismiss : SingleSelectSheetEffect()
}
