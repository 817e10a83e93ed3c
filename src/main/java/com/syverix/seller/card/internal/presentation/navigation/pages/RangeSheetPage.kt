/*
 * Shows a range bottom sheet built from navigation params and passes the entered from and to
 * values back to the screen that opened it. Results go through the previous back stack entry's
 * saved state under fixed keys. Apply writes the results and then closes the sheet, while close
 * only closes it. A flag shared by both callbacks lets the page pop the back stack at most once.
 */
package com.syverix.seller.card.internal.presentation.navigation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.syverix.seller.card.internal.presentation.navigation.RangeParams
import com.syverix.storybook.modal.range.AppRangeSheet
import com.syverix.storybook.modal.range.AppRangeSheetState
import com.aldenex.viewmodel.setNullable

@Composable
internal fun RangeSheetPage(
    params: RangeParams,
    navController: NavController,
) {
    // Guards against popping the back stack more than once
    val hasDelivered = remember { mutableStateOf(false) }
    val sheetState = remember(params) {
        // An empty unit string becomes null, so the sheet gets no unit rather than a blank one.
        AppRangeSheetState(
            title = params.title,
            unit = params.unit?.takeIf(String::isNotEmpty),
            fromValue = params.from,
            toValue = params.to,
            fromPlaceholder = params.fromPlaceholder,
            toPlaceholder = params.toPlaceholder,
            applyText = params.applyText,
            resetText = params.resetText,
        )
    }

    // The results are written before the flag is checked. A repeated apply still overwrites the
    // saved values, but it does not pop again.
    val onApply: (String, String) -> Unit = remember(navController, params) {
        { resultFrom: String, resultTo: String ->
            navController.previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                savedStateHandle["seller_card_range_result_from"] = resultFrom
                savedStateHandle["seller_card_range_result_to"] = resultTo
                savedStateHandle.setNullable("seller_card_range_result_slug", params.slug)
            }
            // The flag is shared with onClose, so a close that follows apply cannot pop a second
            // entry, which would remove the caller's screen too.
            if (!hasDelivered.value) {
                hasDelivered.value = true
                navController.popBackStack()
            }
        }
    }

    // Keyed only on navController, because hasDelivered is a remembered State object that stays
    // the same across recompositions.
    val onClose: () -> Unit = remember(navController) {
        {
            if (!hasDelivered.value) {
                hasDelivered.value = true
                navController.popBackStack()
            }
        }
    }

    AppRangeSheet(
        state = sheetState,
        onApply = onApply,
        onClose = onClose,
    )
}
