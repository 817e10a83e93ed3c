/*
 * Builds the header of a seller card: a circular avatar, a title block and an optional statistics
 * block, stacked and centred in a column. The avatar area layers a background colour parsed from
 * colorHex, the async image, a 2 dp ring and, when isEMongolia is true, a badge. The same
 * isEMongolia flag also sets the ring colour and is passed to the title block. onEvent goes
 * unchanged to both child blocks, so their user actions reach whoever supplies it.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.transparent
import com.syverix.seller.card.domain.model.HeaderTexts
import com.syverix.seller.card.domain.model.SellerCardStatistic
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage

@Composable
internal fun SellerCardHeader(
    name: String,
    imageUrl: String?,
    colorHex: String?,
    isEMongolia: Boolean,
    isActive: Boolean,
    texts: HeaderTexts?,
    statistics: List<SellerCardStatistic>,
    modifier: Modifier = Modifier,
    onEvent: (SellerCardEvent) -> Unit = {},
) {
    // Only the bottom corners are rounded, so the header joins flush with content above it and
    // curves into the content below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(
                    bottomEnd = Dimens.size4x,
                    bottomStart = Dimens.size4x,
                )
            )
            .padding(bottom = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 66 dp corner radius is half of the 132 dp avatar size, so clipping, background and
        // border all draw a full circle.
        val shape = RoundedCornerShape(66.dp)

        // Parse hex string safely
        val color = colorHex?.let {
            // toColorInt throws on strings it cannot parse, such as "zzz". runCatching turns that
            // into null, and the image background then falls back to backgroundPrimary instead of
            // crashing the composition.
            runCatching {
                Color(it.toColorInt())
            }.getOrNull()
        }

        // Children of a Box are drawn in order, so the ring and badge declared after the image
        // paint on top of it.
        Box(modifier = Modifier) {
            AppAsyncImage(
                modifier = Modifier
                    .size(132.dp)
                    .clip(shape)
                    .background(color = color ?: MaterialTheme.colorScheme.backgroundPrimary, shape = shape),
                imageUrl = imageUrl,
                contentScale = ContentScale.Inside,
                shape = shape,
            )
            // This box takes the size of its 132 dp ring child, so BottomEnd puts the badge at the
            // avatar's lower-right corner, inset by size1x.
            Box(modifier = Modifier) {
                val avatarBorderColor = if (isEMongolia) {
                    MaterialTheme.colorScheme.textPrimaryLink
                } else {
                    MaterialTheme.colorScheme.borderDefault
                }
                Box(
                    modifier = Modifier
                        .size(132.dp)
                        .background(transparent, shape)
                        .border(2.dp, avatarBorderColor, shape)
                )
                if (isEMongolia) {
                    EMongoliaIcon(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = Dimens.size1x, bottom = Dimens.size1x)
                            .size(Dimens.iconSizeL)
                    )
                }
            }
        }

        // Title Block
        SellersCardTitleBlock(
            title = name,
            showEMongolia = isEMongolia,
            onEvent = onEvent
        )
        // Statistic Block
        if (statistics.isNotEmpty()) {
            // The block is skipped for an empty list, so an empty statistics list adds no block or
            // bottom padding; texts may still be null here.
            SellerCardStatisticBlock(
                statistic = statistics,
                texts = texts,
                modifier = Modifier.padding(bottom = Dimens.size2x),
                onEvent = onEvent
            )
        }
    }
}
