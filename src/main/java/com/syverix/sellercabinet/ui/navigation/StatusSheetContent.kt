/*
 * Shows the single-choice status sheet. Its keys, labels, current status key, title and reset text
 * come from the caller's handle, and the page's choice is written back as statusResult through
 * setNullable. A second callback pops this destination.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.aldenex.viewmodel.setNullable

internal class StatusSheetContent(
    private val navController: NavHostController,
    private val uiComponent: SellerCabinetUiComponent,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Sheet arguments and the result are exchanged through the previous entry's saved state
        val prevEntry = navController.previousBackStackEntry
        val handle = prevEntry?.savedStateHandle
        val keys = handle?.get<ArrayList<String>>("statusKeys")
        val labels = handle?.get<ArrayList<String>>("statusLabels")
        val selected = handle?.get<String>("selectedStatusKey")
        val title = handle?.get<String>("statusTitle")
        // This sheet reads the single-select reset text, not the multi-select one, and an absent
        // text becomes an empty string.
        val clearText = handle?.get<String>("singleSelectResetText") ?: ""
        if (keys != null && labels != null && title != null) {
            val savedHandle = handle!!
            // Labels match keys by position, so a key past the end of labels gets an empty label.
            val options = keys.mapIndexed { i, key ->
                FilterOption(
                    key,
                    labels.getOrElse(i) { "" },
                )
            }
            // No apply text is passed here, unlike the category and promotion sheets; the result
            // key goes straight to the handle.
            uiComponent.statusSheetPage(
                options,
                selected,
                title,
                clearText,
                { key -> savedHandle.setNullable("statusResult", key) },
                { navController.popBackStack() },
            )
        }
    }
}
