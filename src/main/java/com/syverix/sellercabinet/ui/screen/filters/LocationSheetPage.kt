/*
 * Shows a location multi-select bottom sheet driven by a shared multi-select view model. The
 * incoming locations and preselected keys are turned into items and sent as an Initialize event,
 * and user taps go back as ToggleItem, Reset and Apply events. The view model answers through
 * navigation effects. SelectionChanged hands the chosen keys to the caller, and both it and
 * Dismiss hide the sheet before calling onDismiss.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectBottomSheet
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectItem
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetConfig
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetEffect
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetEvent
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetViewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.launch

@Composable
fun LocationSheetPage(
    getViewModel: () -> MultiSelectSheetViewModel,
    locations: List<FilterOption>,
    selectedLocationKeys: List<String>,
    title: String,
    btnApply: String,
    btnReset: String,
    onLocationsSelected: (List<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // The factory runs only when no view model of this type exists for the current owner, so
    // recompositions reuse the stored instance.
    val viewModel = viewModel<MultiSelectSheetViewModel> { getViewModel() }
    val state by viewModel.provideUIState().collectAsState()
    // Skipping the partially expanded state makes the sheet open at full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // This is keyed on both lists, so the sheet is re-initialized whenever either changes. For
    // example, keys ["a"] with options a and b give a selected and b unselected.
    LaunchedEffect(locations, selectedLocationKeys) {
        val items = locations.map { option ->
            MultiSelectItem(
                id = option.key,
                title = option.label,
                isSelected = option.key in selectedLocationKeys
            )
        }

        viewModel.onEvent(
            MultiSelectSheetEvent.Initialize(
                config = MultiSelectSheetConfig(
                    title = title,
                    items = items
                )
            )
        )
    }

    // The Unit key starts the effect collector once for this composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is MultiSelectSheetEffect.SelectionChanged -> {
                    onLocationsSelected(effect.selectedIds)
                    // The caller is notified only after the sheet has finished hiding
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }

                is MultiSelectSheetEffect.Dismiss -> {
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }
            }
        }
    }

    // The reset label from the parameter overrides whatever the state holds, on every
    // recomposition.
    MultiSelectBottomSheet(
        state = state.copy(btnResetText = btnReset),
        sheetState = sheetState,
        onToggleItem = { viewModel.onEvent(MultiSelectSheetEvent.ToggleItem(it)) },
        onResetClick = { viewModel.onEvent(MultiSelectSheetEvent.Reset) },
        onApplyClick = { viewModel.onEvent(MultiSelectSheetEvent.Apply) },
        onDismiss = {
            scope.launch {
                // hide suspends until the sheet animation ends, so onDismiss runs only after the
                // sheet is gone.
                sheetState.hide()
                onDismiss()
            }
        },
        btnApply = btnApply
    )
}
