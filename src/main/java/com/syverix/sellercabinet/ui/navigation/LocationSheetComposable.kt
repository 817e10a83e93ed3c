/*
 * Shows the location selection sheet using arguments the calling screen stored in its own saved
 * state, and writes the chosen keys back to that same state. Nothing is drawn unless keys, labels
 * and title are all present.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

class LocationSheetComposable(
    private val uiComponent: SellerCabinetUiComponent,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Sheet arguments are passed through the calling screen's saved state
        val previousSavedState = navController.previousBackStackEntry?.savedStateHandle

        // Keys and labels are parallel lists matched by index, and selected holds the keys passed
        // in as already chosen.
        val keys = previousSavedState?.get<ArrayList<String>>("locationKeys")
        val labels = previousSavedState?.get<ArrayList<String>>("locationLabels")
        val selected = previousSavedState?.get<ArrayList<String>>("selectedLocationKeys")
        val title = previousSavedState?.get<String>("locationTitle")
        // A missing apply or reset text falls back to an empty string and does not block the
        // sheet.
        val applyText = previousSavedState?.get<String>("multiSelectApplyText") ?: ""
        val resetText = previousSavedState?.get<String>("multiSelectResetText") ?: ""

        if (keys != null && labels != null && title != null) {
            // A key with no label at its index gets an empty label, so keys [a, b] with labels [A]
            // yield options (a, A) and (b, "").
            val locationOptions = keys.mapIndexed { index, key ->
                FilterOption(key, labels.getOrElse(index) { "" })
            }

            // The result callback stores a new ArrayList copy of the keys and does not pop.
            // Closing is left to the second callback.
            uiComponent.locationSheetPage(
                locationOptions,
                selected ?: emptyList(),
                title,
                applyText,
                resetText,
                { selectedKeys: List<String> ->
                    previousSavedState?.set("locationResult", ArrayList(selectedKeys))
                },
                { navController.popBackStack() }
            )
        }
    }
}
