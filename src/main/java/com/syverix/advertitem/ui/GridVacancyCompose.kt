/*
 * Draws a vacancy advert as a grid card: a logo area on top, then a row with the price, an
 * Emongolia label and a favorite toggle, then the title and a city/time line. GridVacancyCompose
 * builds the card and hands the image area to VacancyImageBlock. Taps on the card go to
 * onItemClicked, favorite toggles go to onFavoriteClicked together with the advert, and label taps
 * are passed on as onEmongoliaClick. The only state held here is the remembered interaction source
 * for the card's ripple.
 */
package com.syverix.advertitem.ui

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
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.SubcomposeAsyncImage
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.advertitem.ui.resources.Res
import com.syverix.advertitem.ui.resources.ic_eye
import com.syverix.advertitem.ui.resources.negotiable
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.TextSize
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun GridVacancyCompose(
    liteAd: AdvertItem,
    showEmongolia: Boolean,
    onItemClicked: (AdvertItem) -> Unit,
    onFavoriteClicked: (AdvertItem, Boolean) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source is kept across recompositions and the ripple's press state is
    // not lost.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip is applied before clickable, so the ripple is bounded by the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onItemClicked(liteAd) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VacancyImageBlock(liteAd)
        Spacer(Modifier.height(Dimens.size2x))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without a price the vacancy is shown as negotiable
            val priceText = liteAd.priceText.takeUnless { it.isNullOrEmpty() }
                ?: stringResource(Res.string.negotiable)
            // Only null or "" fall back to the negotiable text; a whitespace-only price such as "
            // " is kept and shown as is.
            Text(
                text = priceText,
                style = MaterialTheme.appTypography.h3.medium,
            )
            // The label receives the seller's emongoliaInfo and the showEmongolia flag, and its
            // click callback is passed straight through.
            EmongoliaLabel(
                info = liteAd.user.emongoliaInfo,
                showVerified = showEmongolia,
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .alignByBaseline(),
                onClick = onEmongoliaClick,
            )
            // The weighted spacer takes all remaining width, so the favorite icon sits at the
            // row's end edge whatever the price width.
            Spacer(Modifier.weight(1f))
            // The new favorite state from the icon is forwarded with the advert, so the caller
            // decides how to store it.
            FavoriteIcon(
                isFavorite = liteAd.isFavorite,
                onFavoriteChanged = { isFavorite ->
                    onFavoriteClicked(liteAd, isFavorite)
                },
            )
        }
        Spacer(Modifier.height(Dimens.size1x))
        // A null title becomes an empty string, and surrounding whitespace is trimmed so it does
        // not take space in the two-line limit.
        Text(
            (liteAd.title ?: "").trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2,
        )
        Spacer(Modifier.height(Dimens.size1x))
        // A null city/time text shows as empty. The bottom padding gives the card its bottom gap,
        // since the Column itself has none.
        Text(
            text = liteAd.cityAndTimeText ?: "",
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(bottom = Dimens.size2x),
            style = MaterialTheme.appTypography.body2,
        )
    }
}

/**
 * Draws the logo area, with the premium label and an optional viewed icon stacked over it.
 */
@Composable
fun VacancyImageBlock(liteAd: AdvertItem) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.41f)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.TopStart,
    ) {
        // The logo comes from the advert's user. ContentScale.Inside only shrinks an image larger
        // than the area and never enlarges a small one. While loading or on error an empty box is
        // drawn, so the secondary background shows.
        SubcomposeAsyncImage(
            model = liteAd.user.logo,
            contentDescription = liteAd.title,
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopEnd),
            loading = { Box(Modifier.fillMaxSize()) },
            error = { Box(Modifier.fillMaxSize()) },
        )
        // Drawn after the image, so it is stacked above it at the box's top-start corner.
        PremiumLabel(liteAd, Modifier.padding(Dimens.size1x))
        // isViewed is nullable; null counts as not viewed, so the eye icon appears only for an
        // explicit true.
        if (liteAd.isViewed == true) {
            Icon(
                painter = painterResource(Res.drawable.ic_eye),
                contentDescription = "Viewed",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(Dimens.size2x)
                    .size(Dimens.iconSizeS),
            )
        }
    }
}
