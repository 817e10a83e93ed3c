/*
 * Draws one grid card for a vacancy ad. The top is an image block with the poster's logo, a
 * premium label and a viewed marker. Below it come a row with the price, an EMongolia label and a
 * favorite toggle, then the title and the city and time text. A tap anywhere on the card passes
 * the ad to onItemClicked. The favorite toggle passes the ad and its new state to
 * onFavoriteClicked, and the label's taps go to onEmongoliaClick.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.SubcomposeAsyncImage
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.TextSize
import com.syverix.typography.appTypography
import com.syverix.typography.Medium
import com.aldenex.Dimens
import net.syverix.jacars.R
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

@Composable
fun GridVacancyCompose(
    liteAd: LiteAd,
    showEmongolia: Boolean,
    onItemClicked: (LiteAd) -> Unit,
    onFavoriteClicked: (LiteAd, Boolean) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Remembered so the same interaction source is kept across recompositions and the ripple state
    // is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before clickable so the ripple stays inside the rounded corners. The click
    // lambda is remembered with liteAd and onItemClicked as keys, so a new one is made only when
    // either changes.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = remember(liteAd, onItemClicked) { { onItemClicked(liteAd) } }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VacancyImageBlock(liteAd = liteAd)
        Spacer(modifier = Modifier.height(Dimens.size2x))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty priceText falls back to the Negotiable string, so an ad with
            // priceText "" shows that text instead of a blank.
            Text(
                text = liteAd.priceText?.takeUnless { it.isEmpty() } ?: stringResource(R.string.Negotiable),
                modifier = Modifier,
                style = MaterialTheme.appTypography.h3.Medium
            )
            // The info is null when the ad has no user, and the label gets it as it stands.
            EmongoliaLabel(
                info = liteAd.user?.emongolia,
                showVerification = showEmongolia,
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .alignByBaseline(),
                onClick = onEmongoliaClick
            )
            // The weighted spacer takes all leftover width and pushes the favorite icon to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // FavoriteIcon reports the new checked state, which is passed on together with this
            // ad.
            FavoriteIcon(checked = liteAd.isFavorite, modifier = Modifier, onFavoriteChanged = { isFavorite ->
                onFavoriteClicked(liteAd, isFavorite)
            })
        }
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // A null title becomes an empty string, and trim drops surrounding whitespace. Long titles
        // stop at two lines with an ellipsis.
        Text(
            text = (liteAd.title ?: "").trim(),
            modifier = Modifier,
            color = MaterialTheme.colorScheme.textPrimary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2,
        )
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // A null value shows as empty text. The bottom padding leaves room under the last line of
        // the card.
        Text(
            text = liteAd.cityAndTimeText ?: "",
            modifier = Modifier.padding(bottom = Dimens.size2x),
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.body2,
        )
    }
}

@Composable
fun VacancyImageBlock(liteAd: LiteAd) {
    // The height follows the width at a 1.41 ratio, so a card 282 dp wide gets an image area 200
    // dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.41f)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.TopStart
    ) {
        // Loads the user's logo with ContentScale.Inside, which shrinks it only when it is larger
        // than the box and never enlarges it. A spinner shows while it loads. On error an empty
        // box leaves the secondary background showing.
        SubcomposeAsyncImage(
            model = liteAd.user?.logo,
            contentDescription = liteAd.title,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopEnd),
            loading = {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            },
            error = {
                Box(modifier = Modifier.fillMaxSize())
            },
            contentScale = ContentScale.Inside,
        )

        // Drawn after the image so it sits on top of it, in the Box's top-start corner.
        PremiumLabel(
            liteAd = liteAd,
            modifier = Modifier.padding(Dimens.size1x)
        )

        // The eye icon appears only for ads already viewed, in the bottom-end corner.
        if (liteAd.isViewed) {
            Icon(
                painter = painterResource(id = R.drawable.ic_eye),
                contentDescription = "Viewed",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(Dimens.size2x)
                    .size(Dimens.iconSizeS)
            )
        }
    }
}
