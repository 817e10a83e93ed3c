/*
 * Runs a single-choice list: onEvent sends each event to a handler that builds a new state from
 * the current uiState, pushes it, and reports the outcome as an effect through navigate.
 * Initialize should come first, because selecting and resetting only map over items that are
 * already in state.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SingleSelectSheetViewModel(
    override val uiStateM: SingleSelectSheetStateManager,
    override val navManager: SingleSelectSheetNavigationManager
) : ViewModel(), WithUIStateManger<SingleSelectSheetState>,
    WithNavigationManager<SingleSelectSheetEffect> {

    fun onEvent(event: SingleSelectSheetEvent) {
        when (event) {
            is SingleSelectSheetEvent.Initialize -> initialize(event.config)
            is SingleSelectSheetEvent.SelectItem -> selectItem(event.itemId)
            is SingleSelectSheetEvent.Reset -> reset()
        }
    }

    private fun initialize(config: SingleSelectSheetConfig) {
        // Replaces the whole state, so btnReset goes back to null.
        push(
            SingleSelectSheetState(
                title = config.title,
                items = config.items
            )
        )
    }

    /**
     * An id that matches no item leaves every item unselected, but ItemSelected is still sent with
     * that id.
     */
    private fun selectItem(itemId: String) {
        // Update items selection state
        val updatedItems = uiState.items.map { item ->
            item.copy(isSelected = item.id == itemId)
        }
        push(uiState.copy(items = updatedItems))

        // Report the selection after a short delay
        viewModelScope.launch {
            // The state is pushed before the wait, so the new selection stays in state for 200 ms
            // before the effect is sent.
            delay(200)
            navigate(SingleSelectSheetEffect.ItemSelected(itemId))
        }
    }

    private fun reset() {
        val updatedItems = uiState.items.map { item ->
            item.copy(isSelected = false)
        }
        push(uiState.copy(items = updatedItems))
        // Unlike selectItem, this sends its effect at once, with no delay.
        navigate(SingleSelectSheetEffect.Reset)
    }

    companion object
}
