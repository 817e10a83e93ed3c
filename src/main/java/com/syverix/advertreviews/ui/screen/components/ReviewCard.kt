/*
 * Renders one review as a vertical card: a header row with the author name at the start and the
 * date label at the end, then a deal line, then optional tag chips and an optional comment. The
 * deal line shows stars and the deal label only when a deal occurred and a rating exists;
 * otherwise it shows the label alone. The tag and comment sections each bring their own leading
 * spacer, so a review without them leaves no gap. All colors and text styles are read from
 * MaterialTheme extensions.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.advertreviews.domain.model.Review
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.Bold
import com.aldenex.Dimens

/**
 * The caller's modifier is applied only to the outer Column; the inner layouts build fresh
 * Modifier chains.
 */
@Composable
fun ReviewCard(
    review: Review,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth plus SpaceBetween pins the date to the right edge; a row that only wraps
        // its content would put the two texts side by side.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = review.authorName,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.Bold,
            )
            Text(
                text = review.dateLabel,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.captionL,
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The local copy lets the null check below smart-cast the rating to non-null for
        // toFloat().
        val rating = review.rating
        // Both conditions must hold: a rating with dealOccurred false, or dealOccurred true with a
        // null rating, falls to the plain label branch.
        if (review.dealOccurred && rating != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RatingStars(rating = rating.toFloat(), starSize = 16)
                // The Spacer is itself a child of a spacedBy row, so the gap between stars and
                // label is size1x + size1x + size1x, three units in total.
                Spacer(modifier = Modifier.width(Dimens.size1x))
                Text(
                    text = review.dealLabel,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body1,
                )
            }
        } else {
            Text(
                text = review.dealLabel,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body1,
            )
        }
        // The spacer sits inside the check so a tagless review adds no extra space.
        if (review.tags.isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.size2x))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            ) {
                review.tags.forEach { tag ->
                    Text(
                        text = tag,
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.backgroundSecondary,
                                shape = RoundedCornerShape(Dimens.size1x),
                            )
                            .padding(horizontal = Dimens.size1x, vertical = 2.dp),
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.caption,
                    )
                }
            }
        }
        val comment = review.comment
        // Only null skips this block; an empty comment still adds the spacer and an empty Text.
        if (comment != null) {
            Spacer(modifier = Modifier.height(Dimens.size2x))
            Text(
                text = comment,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}
