/*
 * Renders one advert as a clickable card for a grid. The card has an image area with overlays, a
 * price row with a favourite toggle, optional credit labels, a title and a city/time line.
 * GridAdvertCompose lays out the card and passes item clicks, favourite changes and emongolia taps
 * to the caller's lambdas, attaching the advert where the callback takes it. ImageBlock stacks the
 * photo and its badges in a Box. The only value remembered across recompositions is the card's
 * interaction source.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.advertitem.ui.resources.Res
import com.syverix.advertitem.ui.resources.call_for_price
import com.syverix.palette.fromHex
import com.syverix.palette.greyscale0
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

@Composable
fun GridAdvertCompose(
    liteAd: AdvertItem,
    showEmongolia: Boolean,
    onItemClicked: (AdvertItem) -> Unit,
    onFavoriteChanged: (AdvertItem, Boolean) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // Clipping comes before clickable, so the ripple stays inside the rounded corners. The
    // interaction source is remembered so it is not recreated on every recomposition.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onItemClicked(liteAd) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageBlock(liteAd)
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            ) {
            // The weight of 1f lets the favourite icon keep its own width at the row's end. Price,
            // old price and label wrap onto further lines when they run out of space.
            FlowRow(
                modifier = Modifier
                    .weight(1f)
                ) {
                // The price falls back in order: priceText, then priceDescription, then the
                // localized call-for-price string. For example, a null priceText with
                // priceDescription "Negotiable" shows "Negotiable". Elvis only skips null, so an
                // empty priceText is shown as it is.
                Text(
                    text = liteAd.priceText
                        ?: liteAd.priceDescription
                        ?: stringResource(Res.string.call_for_price),
                    style = MaterialTheme.appTypography.h3.medium.copy(color = MaterialTheme.colorScheme.textPrimary),
                    modifier = Modifier.alignByBaseline()
                )
                // The struck-through start price appears only when startPriceText is non-null and
                // non-empty. The ?: "" below only satisfies the nullable type. alignByBaseline
                // keeps the texts on a shared baseline despite their different sizes.
                if (
                    liteAd.startPriceText?.isNotEmpty() == true
                ) {
                    Text(
                        text = liteAd.startPriceText ?: "",
                        style =
                            MaterialTheme.appTypography.body1.copy(
                                color = MaterialTheme.colorScheme.textSecondary,
                                textDecoration = TextDecoration.LineThrough
                            ),
                        modifier = Modifier.alignByBaseline(),
                    )
                }
                // The label gets the user's emongolia info and the showEmongolia flag, and decides
                // inside itself what to draw.
                EmongoliaLabel(
                    info = liteAd.user.emongoliaInfo,
                    showVerified = showEmongolia,
                    modifier = Modifier.padding(start = Dimens.size2x).alignByBaseline(),
                    onClick = onEmongoliaClick,
                    )
            }
            // The favourite flag is read from liteAd on every composition. A toggle is reported
            // with the advert attached, so the caller decides the new state.
            FavoriteIcon(
                isFavorite = liteAd.isFavorite,
                onFavoriteChanged = { value ->
                    onFavoriteChanged(liteAd, value)
                },
                modifier = Modifier.padding(end = Dimens.size1x)
            )
        }
        // The credit labels and their spacer are added together, so no extra gap appears for
        // adverts outside the credit bank.
        if (liteAd.isInCreditBank) {
            Spacer(modifier = Modifier.height(Dimens.size1x))
            CreditLabels(liteAd.creditInfo)
        }
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // A null title becomes empty, and surrounding whitespace is trimmed before up to two lines
        // are shown with an ellipsis.
        Text(
            text = (liteAd.title ?: "").trim(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.body2,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(Dimens.size1x))

        Text(
            text = liteAd.cityAndTimeText ?: "",
            style = MaterialTheme.appTypography.body2.copy(color = MaterialTheme.colorScheme.textSecondary),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size1x)
        )
    }
}

/**
 * Box children draw in order: photo, premium label at top start, optional logo at top end, labels
 * at bottom start, then ViewedLabel. Later children paint over earlier ones.
 */
@Composable
private fun ImageBlock(
    item: AdvertItem
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The first image is the only one shown. A shimmer fills the area while loading, and the
        // error slot is empty. The 1.41 aspect ratio fixes the height from the card width either
        // way.
        SubcomposeAsyncImage(
            model = item.images.firstOrNull() ?: "",
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x)),
            loading = {
                AdvertItemShimmerUi(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(Dimens.size2x))
                )
            },
            error = {
            },
            contentScale = ContentScale.Crop,
        )
        PremiumLabel(
            liteAd = item,
            modifier = Modifier.padding(Dimens.size1x)
        )

        val logo = item.user.logo
        // The logo badge is drawn only when the user has a non-null, non-empty logo.
        if (!logo.isNullOrEmpty()) {
            // Falls back to the default colour when the header colour is missing or not valid hex
            val headerColor = item.user.cardHeaderColour.orEmpty().replace("#", "").takeIf { it.isNotEmpty() }?.let { colorHex ->
                try {
                    // Every '#' is removed before parsing, so "#1A2B3C" reaches fromHex as
                    // "1A2B3C". A value of just "#" becomes empty and goes straight to greyscale0
                    // without calling fromHex.
                    Color.fromHex(colorHex)
                } catch (e: Exception) {
                    greyscale0
                }
            } ?: greyscale0
            // Modifier order matters here. The first padding offsets the badge from the corner,
            // clip and background then fill the rounded badge with the header colour, and the
            // inner padding insets the logo inside that colour. Fit keeps the whole logo visible.
            AsyncImage(
                model = item.user.logo,
                contentDescription = null,
                modifier = Modifier
                    .size(width = Dimens.size11x, height = Dimens.size8x)
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.size1x, end = Dimens.size1x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(headerColor)
                    .padding(Dimens.size1x),
                contentScale = ContentScale.Fit,
            )
        }

        // The labels are pinned to the bottom-start corner, with the same inset as the other
        // overlays.
        LabelListCompose(
            labels = item.labels,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = Dimens.size1x, bottom = Dimens.size1x),
        )

        // ViewedLabel is added last, so it draws above every other overlay; its alignment is set
        // inside it.
        ViewedLabel(item)
    }
}
