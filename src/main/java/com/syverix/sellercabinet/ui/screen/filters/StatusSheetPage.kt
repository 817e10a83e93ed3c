/*
 * Shows a single-choice bottom sheet for picking a status filter, run by a
 * SingleSelectSheetViewModel that the caller supplies through a factory. The statuses are turned
 * into sheet items and sent as an Initialize event. The view model's state is drawn with the
 * caller's reset label, and taps go back as events. Navigation effects pass the chosen key, or
 * null on reset, to the caller, then hide the sheet before calling onDismiss.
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
fun StatusSheetPage(
    getViewModel: () -> SingleSelectSheetViewModel,
    statuses: List<FilterOption>,
    selectedStatusKey: String?,
    title: String,
    btnReset: String,
    onStatusSelected: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The factory runs only when the current ViewModelStoreOwner has no view model of this type
    // yet; later recompositions reuse the stored one.
    val viewModel: SingleSelectSheetViewModel = viewModel {
        getViewModel()
    }

    val uiState by viewModel.provideUIState().collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Re-runs whenever the list or the selected key changes. For example, a selectedStatusKey of
    // "open" marks only the items whose key is "open", and null marks none.
    LaunchedEffect(statuses, selectedStatusKey) {
        viewModel.onEvent(
            SingleSelectSheetEvent.Initialize(
                config = SingleSelectSheetConfig(
                    title = title,
                    items = statuses.map { status ->
                        SingleSelectItem(
                            id = status.key,
                            label = status.label,
                            isSelected = status.key == selectedStatusKey
                        )
                    }
                )
            )
        )
    }

    // Keyed on Unit, so this block starts once and is not restarted when the parameters change.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is SingleSelectSheetEffect.ItemSelected -> {
                    onStatusSelected(effect.selectedId)
                    // onDismiss is called only after hide() returns, so the sheet finishes closing
                    // before the caller removes it.
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }

                is SingleSelectSheetEffect.Reset -> {
                    onStatusSelected(null)
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }

                is SingleSelectSheetEffect.Dismiss -> {
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }
            }
        }
    }

    // The caller's reset label replaces the state's value on every recomposition.
    val safeUi = uiState.copy(
        btnReset = btnReset
    )

    SingleSelectBottomSheet(
        state = safeUi,
        sheetState = sheetState,
        onSelectItem = { itemId ->
            viewModel.onEvent(SingleSelectSheetEvent.SelectItem(itemId))
        },
        onResetClick = {
            viewModel.onEvent(SingleSelectSheetEvent.Reset)
        },
        onDismiss = {
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        }
    )
}
