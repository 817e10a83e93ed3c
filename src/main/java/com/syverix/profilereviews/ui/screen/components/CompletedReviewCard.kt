/*
 * Renders one review as a card: a thumbnail and header (advert title, executor name,
 * publish-status badge, date), then a rating or service label, tag chips and a collapsible
 * comment. The state-specific values are resolved once from `review.state` into local values, so
 * the layout below only checks those values for null or blank. A pending review gets an unknown
 * status and no label, rating, tags or comment, so only the header and badge appear. The comment's
 * expanded flag and overflow flag live inside `ExpandableComment`, so expanding one card does not
 * affect the others.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.PublishStatus
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import kotlinx.collections.immutable.ImmutableList

/**
 * The top padding is applied after `size`, so the image is drawn in an area that is 80dp minus
 * that padding tall, not a full 80dp square.
 */
private val ThumbnailSize = 80.dp
private val HeaderGap = 6.dp

@Composable
internal fun CompletedReviewCard(
    review: ProfileReview,
    uiTexts: ProfileReviewsUiTexts,
    onAdvertClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These are declared without initial values, so each branch of the `when` below must assign
    // all four exactly once or the file will not compile.
    val publishStatus: PublishStatus
    val serviceLabel: String
    val rating: Int?
    val tags: ImmutableList<String>?
    when (val state = review.state) {
        is ProfileReview.State.CompletedSuccess -> {
            publishStatus = state.publishStatus
            serviceLabel = uiTexts.serviceCompleted
            rating = state.rating
            tags = state.qualityTags
        }
        is ProfileReview.State.CompletedFailed -> {
            publishStatus = state.publishStatus
            serviceLabel = uiTexts.serviceNotCompleted
            rating = null
            tags = state.reasonTags
        }
        // A blank label here means the label is skipped in both places below, and a null rating
        // and null tags hide the star row and the chips.
        ProfileReview.State.Pending -> {
            publishStatus = PublishStatus.UNKNOWN
            serviceLabel = ""
            rating = null
            tags = null
        }
    }
    // The comment is resolved in a second `when` over the same three cases; only the two completed
    // states carry one.
    val comment = when (val state = review.state) {
        is ProfileReview.State.CompletedSuccess -> state.comment
        is ProfileReview.State.CompletedFailed -> state.comment
        ProfileReview.State.Pending -> null
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
            verticalAlignment = Alignment.Top,
        ) {
            AppAsyncImage(
                imageUrl = review.adImageUrl,
                modifier = Modifier
                    .size(ThumbnailSize)
                    .padding(top = Dimens.size1x),
                shape = RoundedCornerShape(Dimens.size3x),
            )

            // A weight of 1f gives this column whatever width the thumbnail leaves, so a long
            // title or name is wrapped or ellipsized instead of pushing the thumbnail out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HeaderGap),
            ) {
                Column {
                    // Only the title responds to taps and calls `onAdvertClick`; the thumbnail and
                    // the rest of the card do not.
                    Text(
                        text = review.advertTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onAdvertClick),
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body1.bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = review.executorName,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.body2,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(HeaderGap),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PublishStatusBadge(
                        status = publishStatus,
                        uiTexts = uiTexts
                    )
                    // When the date label is blank, the badge stands alone in this row.
                    if (review.dateLabel.isNotBlank()) {
                        Text(
                            text = review.dateLabel,
                            color = MaterialTheme.colorScheme.textSecondary,
                            style = MaterialTheme.appTypography.body2,
                        )
                    }
                }
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
            // The stars appear only for a positive rating, with the label beside them. A
            // successful review with rating 0 and a failed review (rating is always null) both
            // take the else branch, which shows only the label.
            if (rating != null && rating > 0) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    StarRatingRow(rating, false)
                    if (serviceLabel.isNotBlank()) {
                        Text(
                            text = serviceLabel,
                            color = MaterialTheme.colorScheme.textSecondary,
                            style = MaterialTheme.appTypography.body2,
                        )
                    }
                }
            } else if (serviceLabel.isNotBlank()) {
                Text(
                    text = serviceLabel,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2,
                )
            }

            // `isNullOrEmpty` smart-casts `tags` to non-null, so it can be passed straight to
            // `TagChipsRow`.
            if (!tags.isNullOrEmpty()) {
                TagChipsRow(tags = tags)
            }

            if (!comment.isNullOrBlank()) {
                ExpandableComment(
                    text = comment,
                    showMoreText = uiTexts.showMore,
                )
            }
        }
    }
}

/**
 * Shows the comment cut to five lines, and adds a "show more" link only when the text actually
 * overflows. Tapping the link expands the text for good, because nothing sets `expanded` back to
 * false. Both flags are remembered without a key, so they are not reset if a different `text`
 * arrives at the same call site.
 */
@Composable
private fun ExpandableComment(
    text: String,
    showMoreText: String,
) {
    // `expanded` starts false, so each newly composed card shows its comment collapsed.
    var expanded by remember { mutableStateOf(false) }
    var hasOverflow by remember { mutableStateOf(false) }

    Column(verticalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
            maxLines = if (expanded) Int.MAX_VALUE else 5,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result: TextLayoutResult ->
                // Overflow is only tracked while collapsed, so the link stays hidden once expanded
                if (!expanded) {
                    // This flag is set only after the first layout, so the link appears one
                    // recomposition after the text itself is drawn.
                    hasOverflow = result.hasVisualOverflow
                }
            },
        )
        // A blank `showMoreText` hides the link entirely, even when the comment is cut off, so
        // that comment can never be expanded.
        if (hasOverflow && !expanded && showMoreText.isNotBlank()) {
            Text(
                text = showMoreText,
                modifier = Modifier.clickable { expanded = true },
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}
