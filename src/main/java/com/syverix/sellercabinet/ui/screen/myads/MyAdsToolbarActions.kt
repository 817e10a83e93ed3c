/*
 * Supplies the trailing toolbar content of the my-ads screen: one promotion button followed by
 * spacing, shown only while the state reports no load error. Clicking the button sends
 * NavigateToPromotion through onEvent.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icToTop
import com.syverix.palette.buttonSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.SecondaryButton

internal class MyAdsToolbarActions(
    private val state: MyAdsState,
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") rowScope: RowScope,
    ) {
        // On a load error nothing is emitted, so neither the promotion button nor its trailing gap
        // appears.
        if (!state.hasLoadError) {
            Row {
                // The label comes from the nested uiTexts path, and if any level of it is null the
                // button still renders, with an empty label.
                SecondaryButton(
                    text = state.uiTexts?.screenMyAds?.buttonPromotion ?: "",
                    height = Dimens.size10x,
                    icon = ArrowsAndActions24.icToTop,
                    backgroundColor = MaterialTheme.colorScheme.buttonSecondary,
                    contentColor = MaterialTheme.colorScheme.textPrimary,
                    contentPadding = PaddingValues(horizontal = Dimens.size3x),
                    onClick = { onEvent(MyAdsEvent.NavigateToPromotion) },
                )
                // Leaves a fixed gap after the button so it does not sit flush against whatever
                // follows in the row.
                Spacer(modifier = Modifier.width(Dimens.size4x))
            }
        }
    }
}
