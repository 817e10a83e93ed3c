/*
 * Shows a category multi-select bottom sheet driven by a multi-select view model. The caller's
 * options and preselected keys become sheet items and reach the view model as an Initialize event.
 * User taps are sent as ToggleItem, Reset and Apply events. The view model replies through
 * navigation effects: SelectionChanged hands the chosen ids to onCategoriesSelected, and both that
 * effect and Dismiss hide the sheet before onDismiss runs.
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
fun CategorySheetPage(
    getViewModel: () -> MultiSelectSheetViewModel,
    categories: List<FilterOption>,
    selectedCategoryKeys: List<String>,
    title: String,
    btnApply: String,
    btnReset: String,
    onCategoriesSelected: (List<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // The factory runs only when no view model is stored for this owner yet, so later
    // recompositions reuse the same instance.
    val vm = viewModel<MultiSelectSheetViewModel> { getViewModel() }
    val state by vm.provideUIState().collectAsState()
    // Skipping the partially expanded state means hide() goes straight from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on both inputs, so a new option list or selection reinitialises the sheet; for
    // example, keys ["a"] over options a and b mark a selected and b unselected.
    LaunchedEffect(categories, selectedCategoryKeys) {
        val items = categories.map {
            MultiSelectItem(
                id = it.key,
                title = it.label,
                isSelected = it.key in selectedCategoryKeys,
            )
        }
        vm.onEvent(
            MultiSelectSheetEvent.Initialize(
                config = MultiSelectSheetConfig(
                    title = title,
                    items = items,
                )
            )
        )
    }

    // Keyed on Unit, so the effect collector starts once and is not restarted by recomposition.
    LaunchedEffect(Unit) {
        vm.provideNavigation { effect ->
            when (effect) {
                is MultiSelectSheetEffect.SelectionChanged -> {
                    onCategoriesSelected(effect.selectedIds)
                    // hide() suspends until the sheet animation finishes, so onDismiss is called
                    // only after the sheet is hidden.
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

    // The caller's reset label replaces whatever the state holds, while the apply label is passed
    // separately.
    MultiSelectBottomSheet(
        state = state.copy(btnResetText = btnReset),
        sheetState = sheetState,
        onToggleItem = { vm.onEvent(MultiSelectSheetEvent.ToggleItem(it)) },
        onResetClick = { vm.onEvent(MultiSelectSheetEvent.Reset) },
        onApplyClick = { vm.onEvent(MultiSelectSheetEvent.Apply) },
        onDismiss = { scope.launch { sheetState.hide(); onDismiss() } },
        btnApply = btnApply,
    )
}
