/*
 * Shows the delete confirmation dialog, taking the item count and a JSON-encoded set of texts from
 * the typed route. Confirming writes a flag into the previous entry's saved state before popping;
 * the other two callbacks only pop.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.ui.screen.dialogs.DeleteConfirmationDialog
import kotlinx.serialization.json.Json

class DeleteConfirmationComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val route = backStackEntry.toRoute<SellerCabinetRoute.DeleteConfirmation>()
        // The route holds the texts as a JSON string, and decoding throws if that string does not
        // match DialogDeleteTexts.
        val texts: DialogDeleteTexts = Json.decodeFromString(route.textsJson)

        DeleteConfirmationDialog(
            route.count,
            texts,
            { navController.popBackStack() },
            {
                // Report the confirmation back to the calling screen
                navController.previousBackStackEntry?.savedStateHandle?.set("deleteConfirmed", true)
                // Pop only after writing the flag, because popping changes which entry
                // previousBackStackEntry refers to.
                navController.popBackStack()
            },
            { navController.popBackStack() },
        )
    }
}
