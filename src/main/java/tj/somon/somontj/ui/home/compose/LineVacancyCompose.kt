/*
 * Renders one vacancy ad as a full-width card with rounded corners that opens the ad when tapped.
 * It stacks an image block, then a row with price, eMongolia label and favorite toggle, then the
 * title and the city/time line. It draws everything from the passed LiteAd and keeps no state of
 * its own beyond the click interaction source. Each user action is sent back to the caller through
 * the callbacks, together with the ad.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.TextSize
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

@Composable
fun LineVacancyCompose(
    liteAd: LiteAd,
    isEmongolia: Boolean,
    onItemClicked: (LiteAd) -> Unit,
    onFavoriteClicked: (LiteAd, Boolean) -> Unit,
    onEmongoliaClick: (emongoliaInfo: EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before clickable, so the ripple stays inside the rounded corners. The click
    // lambda is remembered with liteAd and onItemClicked as keys, so it is only rebuilt when one
    // of them changes.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(liteAd, onItemClicked) { { onItemClicked(liteAd) } }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VacancyImageBlock(liteAd = liteAd)

        Spacer(modifier = Modifier.height(Dimens.size2x))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Copying the property into a local value lets isNullOrEmpty smart-cast it. When the
            // price is null or empty nothing is drawn, and the label moves to the start of the
            // row, keeping its padding.
            val priceText = liteAd.priceText
            if (!priceText.isNullOrEmpty()) {
                Text(text = priceText, style = MaterialTheme.appTypography.h3.bold)
            }
            // The info may be null when the ad has no user. alignByBaseline lines the label's text
            // up with the price text.
            EmongoliaLabel(
                info = liteAd.user?.emongolia,
                showVerification = isEmongolia,
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .alignByBaseline(),
                onClick = onEmongoliaClick
            )
            // This weighted spacer takes all leftover width, which pushes the favorite icon to the
            // far end.
            Spacer(modifier = Modifier.weight(1f))
            // The new favorite state from the icon is passed to the callback along with the ad.
            FavoriteIcon(
                liteAd.isFavorite,
                onFavoriteChanged = { onFavoriteClicked(liteAd, it) }
            )
        }

        Spacer(modifier = Modifier.height(Dimens.size1x))

        // A null title becomes an empty string, and surrounding whitespace is trimmed before the
        // text is cut to three lines.
        Text(
            text = liteAd.title?.trim() ?: "",
            color = MaterialTheme.colorScheme.textPrimary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.appTypography.body2
        )
        Spacer(modifier = Modifier.height(Dimens.size1x))
        Text(
            text = liteAd.cityAndTimeText ?: "",
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2
        )
    }
}
