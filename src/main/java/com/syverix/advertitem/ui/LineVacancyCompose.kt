/*
 * Lays out one vacancy card as a rounded, clickable column: an image block, then a row with price,
 * emongolia label and favorite toggle, then title and city/time lines. A tap anywhere on the card
 * reports the item through onItemClicked. The favorite icon reports the item with its new state
 * through onFavoriteClicked, and the emongolia label forwards its info to onEmongoliaClick. Apart
 * from the remembered interaction source, the card keeps no state of its own, and every shown
 * value is read from liteAd on each recomposition.
 */
package com.syverix.advertitem.ui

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
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.TextSize
import com.syverix.typography.appTypography
import com.syverix.typography.Bold
import com.aldenex.Dimens

@Composable
fun LineVacancyCompose(
    liteAd: AdvertItem,
    isEmongoliaAvailable: Boolean,
    onItemClicked: (liteAd: AdvertItem) -> Unit,
    onFavoriteClicked: (liteAd: AdvertItem, newLikeState: Boolean) -> Unit,
    onEmongoliaClick: (emongolia: EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Clip comes before clickable so the press ripple is bounded by the rounded corners. The
    // interaction source is remembered so the same instance survives recomposition.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onItemClicked(liteAd) },
            ),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        VacancyImageBlock(liteAd = liteAd)
        Spacer(modifier = Modifier.height(Dimens.size2x))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth(),
        ) {


            //----- price
            liteAd.priceText
                ?.let { priceText ->
                    if (priceText.isNotEmpty())
                        Text(
                            text = priceText,
                            style = MaterialTheme.appTypography.h3.Bold,
                        )
                }

            // Whether the verified state is shown comes from the caller's isEmongoliaAvailable
            // flag, not from the item itself.
            EmongoliaLabel(
                info = liteAd.user.emongoliaInfo,
                showVerified = isEmongoliaAvailable,
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .alignByBaseline(),
                onClick = onEmongoliaClick,

                )

            // This weighted spacer takes all leftover width, so the favorite icon stays at the
            // row's end however long the price is.
            Spacer(modifier = Modifier.weight(1f))

            //----- like
            FavoriteIcon(
                isFavorite = liteAd.isFavorite,
                onFavoriteChanged = {
                    onFavoriteClicked(liteAd, it)
                },
            )
        }


        Spacer(modifier = Modifier.height(Dimens.size1x))

        // A null title becomes empty text. Because softWrap is off, the title only spans several
        // lines at explicit line breaks, capped at 3. Trimming stops leading or trailing newlines
        // from using up those lines.
        val title = liteAd.title ?: ""
        Text(
            text = title.trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 3,
            style = MaterialTheme.appTypography.body2,
        )


        Spacer(modifier = Modifier.height(Dimens.size1x))

        // A null value renders as empty text. As with the title, softWrap off means the 2-line cap
        // applies only to explicit line breaks.
        val cityStyleText = liteAd.cityAndTimeText ?: ""

        Text(
            text = cityStyleText,
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2,
        )
    }
}
