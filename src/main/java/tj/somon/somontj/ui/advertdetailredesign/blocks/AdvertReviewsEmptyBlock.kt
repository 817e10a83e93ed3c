/*
 * Draws the card shown when an advert has no reviews: a text column with a title, a subtitle and,
 * only when the state carries a lead id, a clickable link, set beside a fixed-size illustration.
 * Tapping the link passes that lead id to the caller's callback.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.Medium
import com.aldenex.Dimens

import net.syverix.jacars.R

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState

/**
 * The callback gets the non-null leadId from the state, never a value chosen here.
 */
@Composable
fun AdvertReviewsEmptyBlock(
    state: AdvertReviewsEmptyBlockState,
    onLeaveReviewClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before padding, so the coloured rounded area covers the padding
    // and the content sits inset inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(Dimens.size4x)
            )
            .padding(Dimens.size4x),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the column all width left after the 12dp spacer and the 72dp image, so
        // long text wraps instead of pushing the image off the card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                style = MaterialTheme.appTypography.body1.Medium,
                color = MaterialTheme.colorScheme.textPrimary
            )

            Text(
                text = state.subtitle,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary
            )

            // The action link is only shown when there is a lead to review
            state.leadId?.let { leadId ->
                val onLeaveReviewClickModifierLinkModifier = remember(
                    onLeaveReviewClick, leadId
                ) { { onLeaveReviewClick(leadId) } }

                // The click lambda above is remembered with onLeaveReviewClick and leadId as keys,
                // so it is rebuilt only when one of them changes.
                Spacer(Modifier.height(6.dp))
                // A null actionTitle is shown as empty text.
                Text(
                    modifier = Modifier.clickable(
                        onClick = onLeaveReviewClickModifierLinkModifier
                    ),
                    text = state.actionTitle.orEmpty(),
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.textPrimaryLink
                )
            }
        }

        // Fixed gap between the text column and the illustration.
        Spacer(Modifier.width(12.dp))

        // The image has a null contentDescription, so accessibility services treat it as
        // decorative and skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_no_reviews),
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
    }
}
