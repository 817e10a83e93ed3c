/*
 * Renders the filter attribute at a lazy-list index and tracks which attribute holds focus in a
 * shared MutableState keyed by attribute name. The Box's focus listener sets or clears that key.
 * The AttributeBlock gets its selections, validation flag and event callback from the same
 * UiState.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import tj.somon.somontj.model.AdAttributeDescription

private class FilterItemContent(
    private val items: List<AdAttributeDescription>,
    private val focusedItemKeyState: MutableState<String?>,
    private val uiState: FiltersState.UiState,
    private val onEventAction: (FiltersEvent) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val description = items[index]
        Box(
            modifier = Modifier.onFocusChanged { focusState ->
                if (focusState.hasFocus) {
                    focusedItemKeyState.value = description.name
                } else if (focusedItemKeyState.value == description.name) {
                    focusedItemKeyState.value = null
                }
            },
        ) {
            AttributeBlock(
                attributeDescription = description,
                attributeSelections = uiState.attributeSelections,
                onEvent = onEventAction,
                hasSubmissionError = uiState.hasValidationError,
            )
        }
    }
}
