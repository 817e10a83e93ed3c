/*
 * Shows the sort sheet from keys, labels, per-option default flags, the current key and a title
 * read from the caller's handle. The single picked key is written back as sortResult, and a
 * separate callback pops this destination.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

internal class SortSheetContent(
    private val navController: NavHostController,
    private val uiComponent: SellerCabinetUiComponent,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Sheet arguments and the result are exchanged through the previous entry's saved state
        val prevEntry = navController.previousBackStackEntry
        val handle = prevEntry?.savedStateHandle
        val keys = handle?.get<ArrayList<String>>("sortKeys")
        val labels = handle?.get<ArrayList<String>>("sortLabels")
        // sortDefaults is optional. A null list, or one shorter than keys, marks the uncovered
        // options as not default: defaults [true] with three keys gives true, false, false.
        val defaults = handle?.get<List<Boolean>>("sortDefaults")
        val selected = handle?.get<String>("selectedSortKey")
        val title = handle?.get<String>("sortTitle")
        // Without keys, labels or title, no page is composed.
        if (keys != null && labels != null && title != null) {
            val savedHandle = handle!!
            val options = keys.mapIndexed { i, key ->
                SortOption(
                    key,
                    labels.getOrElse(i) { "" },
                    defaults?.getOrElse(i) { false } ?: false,
                )
            }
            // selected may be null and is passed on unchanged, while the result lambda stores
            // whatever key the page reports.
            uiComponent.sortSheetPage(
                options,
                selected,
                title,
                { key -> savedHandle["sortResult"] = key },
                { navController.popBackStack() },
            )
        }
    }
}
