/*
 * Draws a verified badge on top of a small filled square, so the greyscale0 fill shows through the
 * badge's open areas instead of whatever lies behind. Both layers are centred inside a Box whose
 * size comes from the caller's modifier.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.icVerifiedFill
import com.syverix.palette.greyscale0
import com.syverix.palette.textPrimaryLink
import com.syverix.storybook.Dimens

@Composable
internal fun EMongoliaIcon(modifier: Modifier = Modifier) {
    // TopStart has no visible effect, because both children override it with
    // align(Alignment.Center).
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Small filled backdrop centered behind the verified badge
        Box(
            modifier =
                Modifier
                    .background(greyscale0)
                    .align(Alignment.Center)
                    .size(Dimens.size4x),
        )

        // The badge is drawn after the backdrop, so it sits on top. The backdrop uses the smaller
        // Dimens.size4x, so the badge can cover it.
        Icon(
            imageVector = Card24.icVerifiedFill,
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .size(Dimens.size8x),
            tint = MaterialTheme.colorScheme.textPrimaryLink,
        )
    }
}
