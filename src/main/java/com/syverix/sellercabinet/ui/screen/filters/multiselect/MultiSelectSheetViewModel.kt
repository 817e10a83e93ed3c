/*
 * Drives the multi-select sheet: onEvent routes each event to a handler, which reads the current
 * state through uiState and hands a new immutable copy to push. Initialize must come first,
 * because until then the item list is empty and toggle, reset and apply have nothing to act on.
 * Apply turns the current selection into a SelectionChanged effect.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import androidx.lifecycle.ViewModel
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push

class MultiSelectSheetViewModel(
    override val uiStateM: MultiSelectSheetStateManager,
    override val navManager: MultiSelectSheetNavigationManager
) : ViewModel(), WithUIStateManger<MultiSelectSheetState>,
    WithNavigationManager<MultiSelectSheetEffect> {

    fun onEvent(event: MultiSelectSheetEvent) {
        when (event) {
            is MultiSelectSheetEvent.Initialize -> initialize(event.config)
            is MultiSelectSheetEvent.ToggleItem -> toggleItem(event.itemId)
            is MultiSelectSheetEvent.Reset -> reset()
            is MultiSelectSheetEvent.Apply -> apply()
        }
    }

    private fun initialize(config: MultiSelectSheetConfig) {
        push(
            MultiSelectSheetState(
                title = config.title,
                items = config.items,
                btnResetText = config.resetText
            )
        )
    }

    /**
     * Flips every item whose id matches, so duplicate ids toggle together; an unknown id leaves
     * the items unchanged but still pushes a copy.
     */
    private fun toggleItem(itemId: String) {
        push(
            uiState.copy(
                items = uiState.items.map { item ->
                    if (item.id == itemId) item.copy(isSelected = !item.isSelected) else item
                }
            )
        )
    }

    /**
     * Clears all selections but keeps the items and their order.
     */
    private fun reset() {
        push(
            uiState.copy(
                items = uiState.items.map { item -> item.copy(isSelected = false) }
            )
        )
    }

    private fun apply() {
        navigate(MultiSelectSheetEffect.SelectionChanged(getSelectedIds()))
    }

    /**
     * Keeps the list order: with items a (selected), b and c (selected), the result is [a, c].
     */
    private fun getSelectedIds(): List<String> {
        return uiState.items
            .filter { it.isSelected }
            .map { it.id }
    }
}
