/*
 * Builds the category filter sheet from option keys, labels, the prior selection, a title and
 * apply and reset texts left by the calling screen. It gives the page two callbacks: one stores
 * the chosen keys as categoryResult on the caller's handle, and one pops this destination.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

internal class CategorySheetContent(
    private val navController: NavHostController,
    private val uiComponent: SellerCabinetUiComponent,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Sheet arguments and the result are exchanged through the previous entry's saved state
        val prevEntry = navController.previousBackStackEntry
        val handle = prevEntry?.savedStateHandle
        val keys = handle?.get<ArrayList<String>>("categoryKeys")
        val labels = handle?.get<ArrayList<String>>("categoryLabels")
        val selectedKeys = handle?.get<List<String>>("selectedCategoryKeys")
        val title = handle?.get<String>("categoryTitle")
        val applyText = handle?.get<String>("multiSelectApplyText") ?: ""
        val clearText = handle?.get<String>("multiSelectResetText") ?: ""
        // If keys, labels or title is absent, nothing is drawn. Because keys was read through
        // handle, handle is non-null here, so the !! below cannot throw.
        if (keys != null && labels != null && title != null) {
            val savedHandle = handle!!
            // Keys and labels are paired by index: keys [a, b, c] with labels [A, B] give (a, A),
            // (b, B) and (c, ""), and any extra labels are dropped.
            val options = keys.mapIndexed { i, key ->
                FilterOption(
                    key,
                    labels.getOrElse(i) { "" },
                )
            }
            uiComponent.categorySheetPage(
                options,
                selectedKeys ?: emptyList(),
                title,
                applyText,
                clearText,
                { keys -> savedHandle["categoryResult"] = java.util.ArrayList(keys) },
                { navController.popBackStack() },
            )
        }
    }
}
