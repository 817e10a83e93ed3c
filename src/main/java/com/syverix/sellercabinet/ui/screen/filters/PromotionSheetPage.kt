/*
 * Shows a promotion multi-select bottom sheet driven by a MultiSelectSheetViewModel. The promotion
 * options and the chosen keys are turned into an Initialize event for the model. The model's UI
 * state feeds MultiSelectBottomSheet, and its toggle, reset and apply callbacks go back to the
 * model as events. Effects from the model's navigation stream hand the selected ids to the caller,
 * then hide the sheet before onDismiss runs.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
fun PromotionSheetPage(
    getViewModel: () -> MultiSelectSheetViewModel,
    promotions: List<FilterOption>,
    selectedPromotionKeys: List<String>,
    title: String,
    btnApply: String,
    btnReset: String,
    onPromotionsSelected: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The initializer runs only when no view model exists yet for this owner, so recompositions
    // reuse the same instance and its state.
    val model = viewModel(initializer = { getViewModel() })
    val state by model.provideUIState().collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on both lists, so Initialize is sent again whenever either changes; title is not a
    // key. For example, an option with key "a" and selected keys ["a"] yields an item with
    // isSelected true.
    LaunchedEffect(promotions, selectedPromotionKeys) {
        model.onEvent(
            MultiSelectSheetEvent.Initialize(
                config = MultiSelectSheetConfig(
                    title = title,
                    items = promotions.map { option ->
                        MultiSelectItem(
                            id = option.key,
                            title = option.label,
                            isSelected = option.key in selectedPromotionKeys,
                        )
                    },
                    null,
                ),
            ),
        )
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collection starts once and stays active while the composable is
        // shown.
        model.provideNavigation { effect ->
            when (effect) {
                is MultiSelectSheetEffect.SelectionChanged -> {
                    onPromotionsSelected(effect.selectedIds)
                    // hide suspends until the sheet finishes animating out, so onDismiss is called
                    // only after that.
                    scope.launch { sheetState.hide(); onDismiss() }
                }

                is MultiSelectSheetEffect.Dismiss -> scope.launch { sheetState.hide(); onDismiss() }
            }
        }
    }

    // The copy replaces whatever reset text the model state holds with btnReset.
    MultiSelectBottomSheet(
        state = state.copy(btnResetText = btnReset),
        sheetState = sheetState,
        onToggleItem = remember(model) {
            { id -> model.onEvent(MultiSelectSheetEvent.ToggleItem(id)) }
        },
        onResetClick = remember(model) {
            {
                model.onEvent(
                    MultiSelectSheetEvent.Reset,
                )
            }
        },
        onApplyClick = remember(model) {
            { model.onEvent(MultiSelectSheetEvent.Apply) }
        },
        onDismiss = remember(scope, sheetState, onDismiss) {
            {
                scope.launch { sheetState.hide(); onDismiss() }
            }
        },
        btnApply = btnApply,
    )
}
