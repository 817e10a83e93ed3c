/*
 * Shows a "Seller card flow" header in the list and, when tapped, passes DSScreen.SellerCardFlow
 * to the host callback if one is set.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

class SellerCardFlowHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?,
) {

    /**
     * Invoked for each list item with a LazyItemScope. Its only behaviour is the click, which
     * calls the callback with one fixed screen value every time.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ListItemHeader(
            modifier = Modifier
                .listHeaderModifier()
                .clickable(
                    onClick = {
                        onScreenClickAction?.invoke(
                            DSScreen.SellerCardFlow
                        )
                    }
                ),
            title = "Seller card flow",
        )
    }
}
