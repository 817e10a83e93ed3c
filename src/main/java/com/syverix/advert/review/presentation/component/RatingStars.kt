/*
 * Draws a row of five tappable star icons that show and set an integer rating. The caller owns the
 * rating: RatingStars only reads it and reports taps through onRatingChanged. The stars change
 * only after the caller passes a new value back in.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.syverix.advert.review.R
import com.aldenex.Dimens

@Composable
fun RatingStars(
    rating: Int,
    onRatingChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween spreads the five stars across the full padded width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x, bottom = Dimens.size2x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Stars are numbered from 1, so tapping star i reports i. With rating 3, stars 1 to 3 are
        // filled and 4 to 5 are outlined. A rating of 0 or less leaves all five outlined, and 5 or
        // more fills them all.
        for (i in 1..5) {
            val isFilled = i <= rating
            // Each star gets its own MutableInteractionSource, and indication is null, so a tap
            // shows no ripple. The value i is passed into R.string.cd_rating, so each star gets
            // its own description.
            Icon(
                imageVector = if (isFilled) Icons.Filled.Star else Icons.Outlined.Star,
                contentDescription = stringResource(R.string.cd_rating, i),
                tint = if (isFilled) Color(0xFFFFD700) else Color(0xFFBDBDBD),
                modifier = Modifier
                    .size(Dimens.iconSizeXL)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onRatingChanged(i) },
                    ),
            )
        }
    }
}
