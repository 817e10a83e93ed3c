/*
 * Renders a row of seller statistics with one equal-width cell per list entry. The cell's look
 * depends on the entry's subtype: a rating with stars, a membership value with a since label, or a
 * review count with a tappable label. The public composable walks the list, hands each entry to
 * one of three private cell composables, and puts a thin divider between neighbouring cells.
 * Labels come from the optional HeaderTexts and become empty strings when it is null. Only the
 * review cell sends an event, through the onEvent callback passed in by the caller.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.palette.greyscale200
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.seller.card.domain.model.HeaderTexts
import com.syverix.seller.card.domain.model.SellerCardStatistic
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.compose.RatingComponent

/**
 * Cells are drawn in list order. An empty list yields an empty row that keeps only its minimum
 * height. The default onEvent ignores review taps.
 */
@Composable
fun SellerCardStatisticBlock(
    statistic: List<SellerCardStatistic>,
    texts: HeaderTexts?,
    modifier: Modifier = Modifier.Companion,
    onEvent: (SellerCardEvent) -> Unit = {},
) {
    // Modifiers apply from the outside in, so padding comes before background and the background
    // colour covers only the area inside the horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size11x)
            .wrapContentHeight()
            .padding(horizontal = Dimens.size8x)
            .background(MaterialTheme.colorScheme.background),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each cell gets weight(1f), so the cells share equally the width left over after the
        // dividers. For example, three entries each take a third.
        statistic.forEachIndexed { index, item ->
            when (item) {
                is SellerCardStatistic.SellerCardStatisticRating -> StatisticsRateBlock(
                    rating = item, modifier = Modifier.weight(1f)
                )

                is SellerCardStatistic.SellerCardStatisticMembership -> StatisticsMembershipBlock(
                    membership = item,
                    sinceLabel = texts?.sinceLabel.orEmpty(),
                    modifier = Modifier.weight(1f)
                )

                is SellerCardStatistic.SellerCardStatisticReview -> StatisticsReviewBlock(
                    review = item,
                    reviewsLabel = texts?.reviewsLabel.orEmpty(),
                    modifier = Modifier.weight(1f),
                    onEvent = onEvent
                )
            }
            // Dividers go only between entries. With three items, indices 0 and 1 are followed by
            // a divider and index 2 (lastIndex) is not, giving two dividers.
            if (index < statistic.lastIndex) {
                VerticalDivider(
                    modifier = Modifier.padding(vertical = Dimens.size1x),
                    thickness = 1.dp,
                    color = greyscale200,
                )
            }
        }
    }
}

/**
 * Stacks the numeric rating above a star bar whose height follows the measured text height.
 */
@Composable
private fun StatisticsRateBlock(
    rating: SellerCardStatistic.SellerCardStatisticRating,
    modifier: Modifier = Modifier
) {
    // Measured height of the rating text, used to size the stars row below it
    var textHeight by remember { mutableIntStateOf(0) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // After layout, onGloballyPositioned writes the text's pixel height into textHeight. That
        // state change triggers recomposition, which resizes the stars row. On the first pass the
        // value is still 0.
        Text(
            text = rating.rating.toString(),
            modifier = Modifier.onGloballyPositioned { textHeight = it.size.height },
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold
        )
        // The star bar has a fixed width, and its height is the larger of size4x and the measured
        // text height. While textHeight is 0, the size4x floor applies.
        RatingComponent(
            rating = rating.rating,
            modifier = Modifier
                .width(Dimens.size17x)
                .height(maxOf(Dimens.size4x, with(LocalDensity.current) {
                    // Converts pixels to dp using the current density. For example, 60 px at
                    // density 2 becomes 30.dp.
                    textHeight.toDp()
                })),
            starSize = Dimens.size3x,
            spacing = 2.dp
        )
    }
}


/**
 * Shows the membership value above the since label. Unlike the review cell, this cell has no click
 * handling.
 */
@Composable
private fun StatisticsMembershipBlock(
    membership: SellerCardStatistic.SellerCardStatisticMembership,
    sinceLabel: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = membership.value.toString(),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold
        )
        Text(
            text = sinceLabel,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2
        )
    }
}


@Composable
private fun StatisticsReviewBlock(
    review: SellerCardStatistic.SellerCardStatisticReview,
    reviewsLabel: String,
    modifier: Modifier = Modifier,
    onEvent: (SellerCardEvent) -> Unit = {},
) {
    // The clickable modifier wraps the whole column, so tapping either the number or the label
    // sends OnReviewClicked.
    Column(
        modifier = modifier.clickable { onEvent(SellerCardEvent.OnReviewClicked) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = review.value.toString(),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold
        )
        // Uses the link colour to mark the label as tappable, while the membership label uses the
        // plain primary text colour.
        Text(
            text = reviewsLabel,
            color = MaterialTheme.colorScheme.textPrimaryLink,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2
        )
    }
}
