/*
 * Draws five stars for a rating, either as tappable buttons for picking a rating or as a small
 * read-only display. StarRatingRow walks star positions 1 to 5 and marks a star filled when its
 * position is at most the rating, and StarIcon then picks the filled or outline image and its
 * colour. In interactive mode each star reports its own position through onRatingChange, and the
 * row redraws only when the caller passes the new rating back in.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcStar
import com.syverix.icons._24.basic.IcStarFill
import com.syverix.palette.iconTertiary
import com.syverix.palette.warningColor
import com.aldenex.Dimens

/**
 * Interactive stars are sized as 40dp buttons to make a tap target, while static stars are only
 * 16dp icons.
 */
private val STAR_SIZE_INTERACTIVE = 40.dp
private val STAR_SIZE_STATIC = 16.dp

@Composable
fun StarRatingRow(
    rating: Int = 0,
    isInteractive: Boolean,
    onRatingChange: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = if (isInteractive) modifier else modifier.clearAndSetSemantics {
            // In read-only mode the five icons are replaced by one spoken label: with rating 3 the
            // whole row reads "rating 3 of 5".
            contentDescription = "rating $rating of 5"
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        (1..5).forEach { star ->
            if (isInteractive) {
                IconButton(
                    onClick = { onRatingChange(star) },
                    modifier = Modifier.size(STAR_SIZE_INTERACTIVE),
                ) {
                    // With rating 0 no star is filled, a rating above 5 fills all five, and a
                    // negative rating fills none.
                    StarIcon(filled = star <= rating)
                }
            } else {
                StarIcon(
                    filled = star <= rating,
                    modifier = Modifier.size(STAR_SIZE_STATIC),
                )
                // The gap is added only after stars 1 to 4, giving four gaps between five static
                // icons; interactive buttons sit with no gap.
                if (star < 5) Spacer(Modifier.width(Dimens.size1x))
            }
        }
    }
}

@Composable
private fun StarIcon(filled: Boolean, modifier: Modifier = Modifier) {
    Icon(
        imageVector = if (filled) Basic24.IcStarFill else Basic24.IcStar,
        contentDescription = null,
        modifier = modifier,
        tint = if (filled) {
            // Filled stars take the warning colour and empty ones the tertiary icon colour, so the
            // two states differ in colour as well as shape.
            MaterialTheme.colorScheme.warningColor
        } else {
            MaterialTheme.colorScheme.iconTertiary
        },
    )
}
