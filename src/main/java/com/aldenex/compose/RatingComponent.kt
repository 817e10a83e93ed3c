/*
 * Draws a row of stars for a rating. Each star is a star in the empty color with a star in the
 * filled color on top, clipped to the part of that star the rating covers. The rating is rounded
 * up to whole stars unless fractional ratings are allowed, then clamped to 0..maxRating. When
 * enabled and given a callback, tapping a star reports a new rating taken from the tap's
 * horizontal position. The component holds no state, so the caller must pass the reported value
 * back in as rating.
 */
package com.aldenex.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcStarFill
import com.syverix.palette.greyscale300
import com.syverix.palette.textWarning
import kotlin.math.ceil

@Composable
@Suppress("LongParameterList")
fun RatingComponent(
    rating: Float,
    modifier: Modifier = Modifier,
    allowFractionalRating: Boolean = false,
    maxRating: Int = 5,
    starSize: Dp = 32.dp,
    spacing: Dp = 4.dp,
    filledColor: Color = MaterialTheme.colorScheme.textWarning,
    emptyColor: Color = greyscale300,
    enabled: Boolean = false,
    onRatingChanged: ((Float) -> Unit)? = null
) {
    // Whole-star mode rounds up, so 2.1 shows three full stars. Out-of-range values are clamped:
    // -1 becomes 0, and 7 with maxRating 5 becomes 5.
    val currentRating = (if (allowFractionalRating) rating else ceil(rating)).coerceIn(minimumValue = 0f, maximumValue = maxRating.toFloat())

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(maxRating) { index ->
            val currentStarValue = index + 1

            // This is the fill fraction for one star. With rating 2.4, stars 1 and 2 get 1, star 3
            // gets 0.4, and stars 4 and 5 get 0.
            val starFillPercentage = when {
                currentRating >= currentStarValue -> 1f
                currentRating < currentStarValue - 1 -> 0f
                else -> currentRating - (currentStarValue - 1)
            }

            Box(
                modifier = Modifier
                    .size(starSize)
                    .then(
                        if (onRatingChanged != null && enabled) {
                            // These keys restart the tap detector when the callback, the mode or
                            // the maximum changes, so taps always use the current values.
                            Modifier.pointerInput(onRatingChanged, allowFractionalRating, maxRating) {
                                detectTapGestures { offset ->
                                    val newRating = if (allowFractionalRating) {
                                        // The tap's x position as a fraction of the star's width
                                        // is added to the star's index, so tapping 30% across the
                                        // third star gives 2.3.
                                        index + offset.x / size.width
                                    } else {
                                        // A tap inside a star rounds up to that star's number, so
                                        // 2.3 becomes 3. A tap exactly on the left edge yields the
                                        // index itself.
                                        ceil(index + offset.x / size.width)
                                    }.coerceIn(minimumValue = 0f, maximumValue = maxRating.toFloat())

                                    onRatingChanged(newRating)
                                }
                            }
                        } else Modifier
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // This empty-colored star underneath shows wherever the filled star above it is
                // clipped away.
                Icon(
                    imageVector = Basic24.IcStarFill,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = emptyColor
                )

                Icon(
                    imageVector = Basic24.IcStarFill,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent {
                            // Clip width in pixels from the left edge: a fill of 0.4 on a 96px
                            // star paints the first 38.4px in the filled color.
                            val width = size.width * starFillPercentage

                            clipRect(left = 0f, top = 0f, right = width, bottom = size.height) {
                                this@drawWithContent.drawContent()
                            }
                        },
                    tint = filledColor
                )
            }
        }
    }
}
