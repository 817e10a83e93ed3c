/*
 * Shows the single-choice phone sheet from arguments the calling screen left in its saved state.
 * It writes the picked phone, which may be null, back under a result key. The sheet is drawn only
 * when both the phone list and the title exist.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.aldenex.viewmodel.setNullable

class PhoneSheetComposable(
    private val uiComponent: SellerCabinetUiComponent,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Sheet arguments are passed through the calling screen's saved state
        val previousSavedState = navController.previousBackStackEntry?.savedStateHandle

        val phoneList = previousSavedState?.get<ArrayList<String>>("phoneList")
        val selected = previousSavedState?.get<String>("selectedPhone")
        val title = previousSavedState?.get<String>("phoneTitle")
        // A missing reset text becomes an empty string and does not block the sheet.
        val resetText = previousSavedState?.get<String>("singleSelectResetText") ?: ""

        // The phone list was read from previousSavedState, so passing this check means that state
        // is non-null. This lets the result callback call setNullable without a safe call.
        if (phoneList != null && title != null) {
            uiComponent.phoneSheetPage(
                phoneList,
                selected,
                title,
                resetText,
                { selectedPhone: String? ->
                    previousSavedState.setNullable("phoneResult", selectedPhone)
                },
                { navController.popBackStack() }
            )
        }
    }
}
