/*
 * Draws one ad row: a selection checkbox, a thumbnail, a price line with an optional promotion
 * badge, a clamped title and a meta line. ListingCard lays out the row and hands any promotion to
 * PromotionBadge, which picks colours from the promotion type and draws nothing for NONE. The
 * caller owns selection: the card only reads `checked` and reports taps through onSelectChange
 * (checkbox) and onClick (row).
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.dangerChili700
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWarning
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.toColorComposeOrDefault
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.AdPromotion
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.storybook.Dimens
import com.syverix.storybook.atoms.AppCheckbox
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

/**
 * One card in the My Ads list.
 *
 * Anatomy (left → right): checkbox · image · price row (promotion label + price) ·
 * two-line title · meta line. Non-selectable rows render the checkbox disabled and dim the
 * image/price/title/meta block to 50%.
 */
@Composable
fun ListingCard(
    ad: MyAd,
    checked: Boolean,
    onSelectChange: () -> Unit,
    onClick: () -> Unit,
) {
    // The checkbox box and the image both have the fixed size20x height, so the top-aligned row
    // lines up their tops and centres the checkbox against the thumbnail.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.Top,
    ) {
        // Checkbox column: as tall as the image, checkbox centered in it.
        Box(
            modifier = Modifier.height(Dimens.size20x),
            contentAlignment = Alignment.Center,
        ) {
            // The new boolean from onCheckedChange is dropped, so the caller must flip its own
            // state in onSelectChange; the tick shown always comes from the `checked` parameter.
            AppCheckbox(
                checked = checked,
                onCheckedChange = { onSelectChange() },
                enabled = ad.isSelectable,
            )
        }

        // For an unselectable ad this gives 0.5f, which is applied to the image and the text
        // column but not to the checkbox box above, so the disabled checkbox keeps its own look.
        val dimmed = if (ad.isSelectable) 1f else 0.5f

        // The same corner radius is passed as the image shape and as the clip, so the cropped
        // bitmap and any placeholder share rounded corners.
        AppAsyncImage(
            imageUrl = ad.imageUrl,
            contentScale = ContentScale.Crop,
            shape = RoundedCornerShape(Dimens.size2x),
            modifier = Modifier
                .size(Dimens.size20x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .alpha(dimmed),
        )

        // weight(1f) gives this column whatever width remains after the checkbox and image, so
        // long titles are clamped here instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f).alpha(dimmed),
            verticalArrangement = Arrangement.spacedBy(Dimens.size0x),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // A null promotion shows only the price; a non-null one with type NONE also shows
                // only the price, because PromotionBadge draws nothing in that case.
                ad.promotion?.let { PromotionBadge(it) }
                Text(
                    text = ad.price,
                    style = MaterialTheme.appTypography.h4.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }

            // The column's spacedBy(size0x) adds no gap between children, so this Spacer is the
            // only gap and sits only between the price row and the title.
            Spacer(Modifier.height(Dimens.size1x))

            Text(
                text = ad.title,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = ad.metaLine,
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun PromotionBadge(promotion: AdPromotion) {
    val palette = MaterialTheme.colorScheme
    // Yields a (background, foreground) pair, e.g. PREMIUM_TOP gives a dangerChili700 background
    // with textWhiteApplied text. TOP and UPDATE share the warning/black pair, and the NONE pair
    // keeps the when exhaustive although the badge below is never drawn for NONE.
    val default = when (promotion.type) {
        PromotionType.TOP -> palette.textWarning to textBlackApplied
        PromotionType.PREMIUM_TOP -> dangerChili700 to textWhiteApplied
        PromotionType.UPDATE -> palette.textWarning to textBlackApplied
        PromotionType.NONE -> palette.backgroundPrimary to palette.textPrimary
    }
    val (defaultBg, defaultFg) = default
    // Background comes from the promotion's own colour, falling back to the type's default.
    if (promotion.type != PromotionType.NONE) {
        // Modifier order matters here: the background is painted before height and padding apply,
        // so the colour fills the whole 6x-tall pill, and widthIn keeps short labels at least 50dp
        // wide.
        Box(
            modifier = Modifier
                .background(
                    color = promotion.color.toColorComposeOrDefault(defaultBg),
                    shape = RoundedCornerShape(Dimens.size2x),
                )
                .height(Dimens.size6x)
                .widthIn(min = 50.dp)
                .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
            contentAlignment = Alignment.Center,
        ) {
            // The text colour is always the type's default foreground, even when promotion.color
            // has overridden the background.
            Text(
                text = promotion.label,
                style = MaterialTheme.appTypography.caption.bold,
                color = defaultFg,
            )
        }
    }
}
