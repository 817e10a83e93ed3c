/*
 * Shared Compose pieces for advert item cards: badges that appear only when a flag on AdvertItem
 * or EmongoliaInfo is set, full-size boxes with a centered icon, and a favorite toggle. Every
 * composable here keeps no state of its own. What is shown depends only on the arguments, and
 * clicks go back through callbacks, so the caller must recompose with new values before anything
 * changes. Icons come from two bundles: Res holds shared icons and AdvertRes holds advert-specific
 * drawables.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.CreditInfo
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.advertitem.ui.resources.Res as AdvertRes
import com.syverix.advertitem.ui.resources.ic_advert_premium
import com.syverix.advertitem.ui.resources.ic_advert_top
import com.syverix.advertitem.ui.resources.ic_eye
import com.syverix.advertitem.ui.resources.ic_favorite_active
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcVerifiedFill
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_broken_image_fill
import com.syverix.icons.resources.ic_favorite
import com.syverix.icons.resources.ic_image_fill
import com.syverix.icons.resources.ic_job_fill
import com.syverix.palette.textPrimaryLinkLight
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.favoriteColor
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconSecondary
import com.aldenex.Dimens

import org.jetbrains.compose.resources.painterResource

/**
 * Draws the tinted verified badge only when info is non-null, info.isEmongoliaVerify is true and
 * showVerified is true. If any of the three fails, the function returns before emitting anything.
 */
@Composable
fun EmongoliaLabel(
    info: EmongoliaInfo?,
    showVerified: Boolean,
    modifier: Modifier = Modifier,
    onClick: (EmongoliaInfo) -> Unit
) {
    if (info == null || !info.isEmongoliaVerify || !showVerified) {
        return
    }

    // Modifiers apply in order, so clickable sits inside the size1x padding and taps on that
    // padding ring do not fire onClick.
    Image(
        imageVector = Card24.IcVerifiedFill,
        contentDescription = null,
        modifier = modifier
            .wrapContentSize()
            .padding(Dimens.size1x)
            .clickable {
                // info is smart-cast to non-null here because the null case already returned, and
                // the same instance goes back to the caller.
                onClick(info)
            },
        colorFilter = ColorFilter.tint(textPrimaryLinkLight),
    )
}

/**
 * Fills the whole parent with the secondary background and centers an icon of the standard size.
 * The parent needs bounded constraints for fillMaxSize to give a sensible area.
 */
@Composable
fun ImageError() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_broken_image_fill),
            contentDescription = "Error Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}

/**
 * Same layout and colors as ImageError; only the drawable differs.
 */
@Composable
fun ImageJobError() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_job_fill),
            contentDescription = "Error Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}

/**
 * Same layout as ImageError, but with the generic image icon and its own content description.
 */
@Composable
fun ImagePlaceholder() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_image_fill),
            contentDescription = "Placeholder Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}

@Composable
fun CreditLabels(
    info: CreditInfo?,
    modifier: Modifier = Modifier
) {
    // Impl Credit
}

/**
 * The toggle state is owned by the caller. IconToggleButton calls onFavoriteChanged with the
 * negation of isFavorite, and the icon only flips once the caller passes the new value back in.
 */
@Composable
fun FavoriteIcon(
    isFavorite: Boolean,
    onFavoriteChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The button and its inner Icon are both sized to Dimens.iconSize, so the touch target is no
    // larger than the icon.
    IconToggleButton(
        checked = isFavorite,
        onCheckedChange = onFavoriteChanged,
        modifier = modifier
            .size(Dimens.iconSize)
    ) {
        // isFavorite picks both the drawable and the tint. When true, it uses the AdvertRes active
        // heart with favoriteColor; when false, it uses the shared Res icon with iconPrimary.
        val icon = if (isFavorite) {
            AdvertRes.drawable.ic_favorite_active
        } else {
            Res.drawable.ic_favorite
        }

        val tintColor = if (isFavorite) {
            MaterialTheme.colorScheme.favoriteColor
        } else {
            MaterialTheme.colorScheme.iconPrimary
        }

        val painter = painterResource(icon)

        Icon(
            painter = painter,
            contentDescription = "Favorite Icon",
            modifier = Modifier
                .size(Dimens.iconSize),
            tint = tintColor
        )
    }
}

/**
 * Premium outranks top. With isInPremium and isInTop both true, the premium badge is shown; with
 * only isInTop true, the top badge is shown; with neither, nothing is drawn.
 */
@Composable
fun PremiumLabel(
    liteAd: AdvertItem,
    modifier: Modifier = Modifier
) {
    if (liteAd.isInPremium || liteAd.isInTop) {
        Image(
            painter = painterResource(
                resource = if (liteAd.isInPremium) {
                    AdvertRes.drawable.ic_advert_premium
                } else {
                    AdvertRes.drawable.ic_advert_top
                }
            ),
            contentDescription = null,
            modifier = modifier
        )
    }
}

/**
 * The BoxScope receiver supplies align, so this can only be called inside a Box. The eye badge is
 * pinned to the bottom-end corner, inset by size2x, after any caller modifier. Nothing is drawn
 * unless isViewed is true.
 */
@Composable
fun BoxScope.ViewedLabel(
    item: AdvertItem,
    modifier: Modifier = Modifier
) {
    if (!item.isViewed) return

    Image(
        painter = painterResource(AdvertRes.drawable.ic_eye),
        contentDescription = null,
        modifier = modifier
            .align(Alignment.BottomEnd)
            .padding(Dimens.size2x),
    )
}
