/*
 * Renders the centred title block of a seller card and, when showEMongolia is true, a clickable
 * icon under the title. Clicking that icon sends SellerCardEvent.OnEMongoliaClicked through
 * onEvent, so the caller decides what the click does.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.syverix.icons.R
import com.syverix.palette.textPrimary
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.storybook.Dimens
import com.syverix.typography.bold

/**
 * onEvent defaults to a no-op, so the icon is clickable but has no effect unless the caller passes
 * a handler.
 */
@Composable
internal fun SellersCardTitleBlock(
    title: String,
    modifier: Modifier = Modifier,
    showEMongolia: Boolean = false,
    onEvent: (SellerCardEvent) -> Unit = {},
) {
    // Horizontal padding comes before fillMaxWidth, so the column fills the parent width minus
    // size8x on each side. The vertical padding then insets the content inside that width.
    Column(
        modifier = modifier
            .padding(horizontal = Dimens.size8x)
            .fillMaxWidth()
            .padding(top = Dimens.size3x, bottom = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.heightIn(min = Dimens.size6x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.typography.titleLarge.bold,
        )
        if (showEMongolia) {
            val painter = painterResource(R.drawable.ic_emongolia)
            // Keying remember on onEvent reuses the same click lambda across recompositions and
            // builds a new one only when the caller passes a different onEvent.
            val onEMongoliaClicked = remember(onEvent) { { onEvent(SellerCardEvent.OnEMongoliaClicked) } }
            // With Color.Unspecified as the tint, the drawable is drawn in its own colours instead
            // of the content colour. Its fixed 75.dp width does not follow the Dimens scale.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = Dimens.size2x)
                    .width(75.dp)
                    .height(Dimens.size4x)
                    .clickable(onClick = onEMongoliaClicked),
                tint = Color.Unspecified,
            )
        }
    }
}
