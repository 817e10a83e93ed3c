/*
 * Renders a centered rating summary: the average rating as large text, a row of five stars, and a
 * caption with the rating description. ReviewsSummarySection passes the same averageRating to
 * formatRating for the number and to RatingStars for the stars. formatRating keeps one truncated
 * decimal, while RatingStars lights only whole stars, so 4.9 shows "4.9" above four lit stars.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcStarFill
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.warningColor
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

/**
 * Caps the inner column's width. Because the stars fill this width and use SpaceBetween at size
 * 40, this value sets how far apart the five stars sit.
 */
private val RATING_CONTENT_WIDTH = 224.dp

@Composable
fun ReviewsSummarySection(
    summary: ReviewsSummary,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.widthIn(max = RATING_CONTENT_WIDTH),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = formatRating(summary.averageRating),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h1.bold.copy(fontSize = 100.sp),
            )

            RatingStars(
                rating = summary.averageRating,
                modifier = Modifier.fillMaxWidth(),
                starSize = 40,
            )

            Spacer(Modifier.height(Dimens.size1x))

            Text(
                text = summary.ratingDescription,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}

@Composable
fun RatingStars(
    rating: Float,
    modifier: Modifier = Modifier,
    starSize: Int = 20,
) {
    val activeStarColor = MaterialTheme.colorScheme.warningColor
    val inactiveStarColor = MaterialTheme.colorScheme.iconTertiary

    // At starSize 40 or more, the stars spread to the row's edges across the width they are given.
    // Smaller sizes use a fixed 8 dp gap instead.
    Row(
        modifier = modifier,
        horizontalArrangement = if (starSize >= 40) {
            Arrangement.SpaceBetween
        } else {
            Arrangement.spacedBy(8.dp)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // toInt truncates toward zero rather than rounding, so 4.9 becomes 4 and any value below 1
        // lights no stars.
        val roundedRating = rating.toInt()

        // A star at position index+1 is lit when that position is at or below the truncated
        // rating. For example, 3.7 becomes 3, lighting stars 1 to 3 and leaving 4 and 5 inactive;
        // ratings of 5 or more light all five.
        repeat(5) { index ->
            Icon(
                imageVector = Basic24.IcStarFill,
                contentDescription = null,
                modifier = Modifier.size(starSize.dp),
                tint = if (index + 1 <= roundedRating) {
                    activeStarColor
                } else {
                    inactiveStarColor
                },
            )
        }
    }
}

// Truncates to one decimal place and drops a trailing ".0".
fun formatRating(rating: Float): String {
    // Scales by 10, truncates, and scales back, so 4.76 becomes 47.6, then 47, then 4.7. This
    // truncates rather than rounds, so 4.99 becomes 4.9.
    val roundedRating = (rating * 10).toInt() / 10f
    // A whole value such as 4.0 prints as "4". Any other value prints through Float.toString, for
    // example "4.7".
    return if (roundedRating.toInt().toFloat() == roundedRating) {
        roundedRating.toInt().toString()
    } else {
        roundedRating.toString()
    }
}
