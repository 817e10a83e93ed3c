/*
 * Renders a tappable card that sums up an advert's reviews. The left half shows the formatted
 * average rating with a row of stars, or a no-rating message when the average is not positive. The
 * right half shows the review count and its label, and a thin divider separates the halves. All
 * data comes from AdvertReviewsBlockState, and a tap anywhere on the card calls onReviewsClick.
 * StarRow turns the rating into filled and unfilled stars, using StarYellow for the filled ones.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.advertreviews.ui.screen.components.formatRating
import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.IcStarFill16
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import kotlin.math.floor
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState

@Composable
fun AdvertReviewsBlock(
    state: AdvertReviewsBlockState,
    onReviewsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes after background and before padding, so the whole rounded card, padding
    // included, reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(Dimens.size4x))
            .clickable { onReviewsClick() }
            .padding(Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
         // Both columns use weight(1f), so they split the width left after the 1dp divider
         // equally.
         Column(
             Modifier.weight(1f),
             verticalArrangement = Arrangement.Top,
             horizontalAlignment = Alignment.CenterHorizontally
         ) {

             // Only a strictly positive average counts as a rating; 0.0 or below shows the
             // no-rating string and no stars.
             if (state.averageRating>0)
             {
                 Text(
                     text = formatRating(state.averageRating.toFloat()),
                     style = MaterialTheme.appTypography.h3.bold,
                     color = MaterialTheme.colorScheme.textPrimary,
                     textAlign = TextAlign.Center
                 )
                 // Stars are built from the raw Double, not the formatted text, so an average of
                 // 4.7 fills four stars.
                 StarRow(state.averageRating)
             } else {
                 Text(
                     text =  stringResource(R.string.advert_detail_no_rating),
                     style = MaterialTheme.appTypography.body1.bold,
                     color = MaterialTheme.colorScheme.textPrimary,
                     textAlign = TextAlign.Center
                 )
             }
         }

        // Vertical divider between the rating and the reviews count
        Box(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .width(1.dp)
                .height(44.dp)
                .background(MaterialTheme.colorScheme.iconSecondary.copy(alpha = .2f))
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The count is shown in both rating branches, including when there is no rating.
            Text(
                text = state.reviewsCount.toString(),
                style = MaterialTheme.appTypography.h3.bold,
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center
            )
            // The label comes ready-made from the state, and no plural or wording logic is applied
            // here.
            Text(
                text = state.reviewsLabel,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textPrimaryLink,
                textAlign = TextAlign.Center
            )

        }

    }
}

/**
 * Draws count star icons, five by default, and tints each one filled or unfilled depending on its
 * position.
 */
@Composable
private fun StarRow(
    rating: Double,
    modifier: Modifier = Modifier,
    count: Int = 5
) {
    // Only whole stars are filled; the fractional part of the rating is dropped
    val filledStars = floor(rating).toInt()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
        // With rating 3.2, filledStars is 3, so stars 0 to 2 are yellow and stars 3 and 4 get the
        // tertiary tint. Any rating of count or more fills every star.
        repeat(count) { index ->
            val isFilled = index < filledStars
            // A null contentDescription keeps the stars out of accessibility output, so the rating
            // is conveyed only by the number text above them.
            Icon(
                imageVector = Basic16.IcStarFill16,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (isFilled) StarYellow else MaterialTheme.colorScheme.iconTertiary
            )
        }
    }
}

/**
 * This fixed ARGB color does not come from the theme, so filled stars look the same under any
 * color scheme.
 */
private val StarYellow = Color(0xFFFFC107)
