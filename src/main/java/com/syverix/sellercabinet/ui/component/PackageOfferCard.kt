/*
 * Renders one VAS package as a fixed-width, clickable card, and the whole card is the click target
 * that hands the same package back to the caller. The content sits in two rows. The top row holds
 * the name, service label and category beside a chevron, and the bottom row holds the period and
 * slots label. Each of the five texts is capped at one line with an ellipsis, so long strings
 * truncate instead of growing the card.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.palette.iconSecondary
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWarning
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * The card keeps no state of its own, so the caller decides what a click does. Its width is
 * Dimens.size20x times four, added to the end of whatever modifier the caller passes.
 */
@Composable
fun PackageOfferCard(
    vasPackage: VasPackage,
    onClick: (VasPackage) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lambda captures vasPackage, so onClick receives exactly the package this card was
    // composed with.
    Card(
        onClick = { onClick(vasPackage) },
        modifier = modifier.width(Dimens.size20x * 4),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfacePrimary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.size1x),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The padding goes start, top, end, bottom. The end is only size1x and the bottom is
            // zero because the chevron Box adds its own size2x padding and the second row follows
            // directly below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        Dimens.size4x, Dimens.size3x, Dimens.size1x, 0.dp
                    ), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width left after the chevron, so a long
                // name ellipsizes instead of pushing the icon off the card.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = Dimens.size2x),
                    verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = vasPackage.name,
                        color = MaterialTheme.colorScheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.body2
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = vasPackage.serviceLabel,
                            color = MaterialTheme.colorScheme.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.appTypography.caption.medium
                        )
                        // A null categoryName becomes an empty Text. It still takes one line of
                        // height plus the size1x spacing, so cards with and without a category
                        // keep the same layout.
                        Text(
                            text = vasPackage.categoryName ?: "",
                            color = MaterialTheme.colorScheme.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.appTypography.caption
                        )
                    }
                }
                Box(
                    modifier = Modifier.padding(Dimens.size2x), contentAlignment = Alignment.TopStart
                ) {
                    // The null contentDescription leaves the chevron out of accessibility output,
                    // while the card itself carries the click.
                    Icon(
                        imageVector = ArrowsAndActions24.IcChevronRight,
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.iconSize),
                        tint = MaterialTheme.colorScheme.iconSecondary
                    )
                }
            }
            // The bottom row has start size4x, end size3x and bottom size3x padding, with no top
            // gap after the first row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size4x, 0.dp, Dimens.size3x, Dimens.size3x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                verticalAlignment = Alignment.Top,
            ) {
                // The period has no weight, so the Row measures it first and it keeps its natural
                // width. The slots label gets only the space that remains.
                Text(
                    text = vasPackage.period,
                    color = MaterialTheme.colorScheme.textWarning,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2
                )
                // With weight fill=false, the slots label can shrink and ellipsize within the
                // leftover width but never stretches past its own text. It therefore sits right
                // after the period with size1x spacing, and if the period is long, the label is
                // the one that truncates.
                Text(
                    text = vasPackage.slotsLabel,
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    color = MaterialTheme.colorScheme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2
                )
            }
        }
    }
}
