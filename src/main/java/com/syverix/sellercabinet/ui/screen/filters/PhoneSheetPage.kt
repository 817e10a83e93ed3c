/*
 * Shows a phone-number picker as a modal bottom sheet driven by a single-select view model. The
 * view model is reinitialized with a fresh item list whenever the phones or the selection change.
 * Its navigation effects are collected once for the life of the composition. A selection, reset or
 * dismissal hides the sheet and then calls onDismiss; a selection first reports the chosen id and
 * a reset first reports null. Clicks in the sheet are only forwarded to the view model as events,
 * and results come back through those effects.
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
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectBottomSheet
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectItem
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetConfig
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetEffect
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetEvent
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetViewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.launch

/**
 * Тонкая обёртка для выбора телефонного номера.
 *
 * Использует универсальный [SingleSelectBottomSheet] со списком телефонов.
 */
@Composable
fun PhoneSheetPage(
    getViewModel: () -> SingleSelectSheetViewModel,
    phones: List<String>,
    selectedPhone: String?,
    title: String,
    btnReset: String,
    onPhoneSelected: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // getViewModel is called only when the current owner holds no view model of this type; later
    // recompositions reuse the stored instance.
    val viewModel: SingleSelectSheetViewModel = viewModel(factory = viewModelFactory {
        initializer {
            getViewModel()
        }
    })
    val uiState by viewModel.provideUIState().collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Each phone string serves as both id and label, so two equal strings in the list would both
    // be marked selected when they match selectedPhone.
    LaunchedEffect(phones, selectedPhone) {
        viewModel.onEvent(
            SingleSelectSheetEvent.Initialize(
                SingleSelectSheetConfig(
                    title = title,
                    items = phones.map { phone ->
                        SingleSelectItem(
                            id = phone,
                            label = phone,
                            isSelected = phone == selectedPhone
                        )
                    }
                )
            )
        )
    }

    // Keyed on Unit, so the collector starts once and keeps the onPhoneSelected and onDismiss
    // captured at the first composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is SingleSelectSheetEffect.ItemSelected -> {
                    // The result is reported at once, before the hide animation starts, so the
                    // caller does not wait for the sheet to close.
                    onPhoneSelected(effect.selectedId)
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }

                is SingleSelectSheetEffect.Reset -> {
                    onPhoneSelected(null)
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

    // btnReset is overlaid on the view-model state on every recomposition instead of going into
    // the initialize config.
    SingleSelectBottomSheet(
        state = uiState.copy(
            btnReset = btnReset
        ),
        sheetState = sheetState,
        onSelectItem = remember(viewModel) { { id -> viewModel.onEvent(SingleSelectSheetEvent.SelectItem(id)) } },
        onResetClick = remember(viewModel) { { viewModel.onEvent(SingleSelectSheetEvent.Reset) } },
        onDismiss = remember(sheetState, scope, onDismiss) {
            {
                // hide() suspends until the animation ends, so onDismiss runs only after the sheet
                // is fully hidden.
                scope.launch {
                    sheetState.hide()
                    onDismiss()
                }
                // Without this, the lambda would return the Job from launch, and remember would
                // infer a type that does not match the () -> Unit parameter.
                Unit
            }
        },
    )
}
