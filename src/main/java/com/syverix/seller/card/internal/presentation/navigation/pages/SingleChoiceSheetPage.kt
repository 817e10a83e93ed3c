/*
 * Shows a single-select bottom sheet built from parallel key and label lists. When the user picks
 * an item, its key, its label and the slug are written to the previous back stack entry's saved
 * state, and then the sheet is popped. Back and dismiss only pop, so the caller receives no new
 * result keys.
 */
package com.syverix.seller.card.internal.presentation.navigation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.syverix.seller.card.internal.presentation.navigation.SingleChoiceParams
import com.syverix.storybook.modal.singleselect.SingleSelectBottomSheet
import com.syverix.storybook.modal.singleselect.SingleSelectItem
import com.syverix.storybook.modal.singleselect.SingleSelectSheetState
import com.aldenex.viewmodel.setNullable

@Composable
internal fun SingleChoiceSheetPage(
    params: SingleChoiceParams,
    navController: NavController,
) {
    val sheetState = remember(params) {
        // Labels are paired with keys by index, so a key without a label gets "". For example,
        // keys a, b, c with labels A, B give c an empty label. Every key equal to params.selected
        // is marked as selected.
        SingleSelectSheetState(
            title = params.title,
            items = params.keys.mapIndexed { index, key ->
                SingleSelectItem(
                    id = key,
                    label = params.labels.getOrElse(index) { "" },
                    isSelected = key == params.selected,
                )
            },
        )
    }

    // The label is looked up in the built items. A key with no match yields "", and with duplicate
    // ids the first match wins.
    val onItemSelected: (String) -> Unit = remember(sheetState, navController, params) {
        { itemKey: String ->
            val label = sheetState.items.firstOrNull { it.id == itemKey }?.label.orEmpty()
            // If there is no previous entry, nothing is written, but the sheet still pops.
            navController.previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                savedStateHandle["seller_card_single_result_key"] = itemKey
                savedStateHandle["seller_card_single_result_label"] = label
                savedStateHandle.setNullable("seller_card_single_result_slug", params.slug)
            }
            navController.popBackStack()
        }
    }

    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    val onDismiss: () -> Unit = remember(navController) { { navController.popBackStack() } }

    SingleSelectBottomSheet(
        state = sheetState,
        onItemSelected = onItemSelected,
        onBackClick = onBack,
        onDismiss = onDismiss,
    )
}
