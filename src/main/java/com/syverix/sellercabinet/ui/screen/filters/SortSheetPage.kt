/*
 * Shows a sort picker as a modal bottom sheet by adapting SortOption values to a generic
 * single-select sheet. Option lists go to the view model as an Initialize event, the sheet renders
 * from the model's UI state, and taps and reset clicks go back to the model as events. The model
 * answers with navigation effects; every effect hides the sheet before calling onDismiss.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectBottomSheet
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectItem
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetConfig
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetEffect
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetEvent
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetViewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.launch

@Composable
fun SortSheetPage(
    getViewModel: () -> SingleSelectSheetViewModel,
    sortOptions: List<SortOption>,
    selectedSortKey: String?,
    title: String,
    onSortSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The factory lambda runs only when no model exists yet for this owner, so getViewModel is not
    // called again on recomposition.
    val model: SingleSelectSheetViewModel = viewModel(
        factory = viewModelFactory { initializer { getViewModel() } }
    )

    val state by model.provideUIState().collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Lets the Unit-keyed effect below read the latest options instead of the list captured at
    // first composition.
    val currentSortOptions by rememberUpdatedState(sortOptions)

    // Re-sends Initialize whenever the options or the selected key change; title is not a key, so
    // a title change alone does not re-initialize.
    LaunchedEffect(sortOptions, selectedSortKey) {
        // With a non-null key only options with that key are selected; with a null key every
        // option marked isDefault is selected instead.
        val items = sortOptions.map { option ->
            SingleSelectItem(
                id         = option.key,
                label      = option.label,
                isSelected = option.key == selectedSortKey
                    || (selectedSortKey == null && option.isDefault),
            )
        }
        model.onEvent(
            SingleSelectSheetEvent.Initialize(
                config = SingleSelectSheetConfig(title = title, items = items)
            )
        )
    }

    // Keyed on Unit so the effect handler starts once and is not restarted by recomposition.
    LaunchedEffect(Unit) {
        model.provideNavigation { effect ->
            when (effect) {
                is SingleSelectSheetEffect.ItemSelected -> {
                    onSortSelected(effect.selectedId)
                    // hide suspends until the sheet is hidden, so onDismiss runs only after that.
                    scope.launch { sheetState.hide(); onDismiss() }
                }
                is SingleSelectSheetEffect.Reset -> {
                    // Reset falls back to the default option, if any
                    val defaultKey = currentSortOptions.firstOrNull { it.isDefault }?.key
                    // When no option is default, nothing is reported and the sheet just closes.
                    defaultKey?.let(onSortSelected)
                    scope.launch { sheetState.hide(); onDismiss() }
                }
                is SingleSelectSheetEffect.Dismiss -> {
                    scope.launch { sheetState.hide(); onDismiss() }
                }
            }
        }
    }

    SingleSelectBottomSheet(
        sheetState       = sheetState,
        state            = state,
        onSelectItem     = { id -> model.onEvent(SingleSelectSheetEvent.SelectItem(id)) },
        onResetClick     = { model.onEvent(SingleSelectSheetEvent.Reset) },
        onDismiss        = { scope.launch { sheetState.hide(); onDismiss() } }
    )
}
