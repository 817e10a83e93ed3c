/*
 * Renders one advert as a clickable card for a list: an optional company header for business
 * sellers, a swipeable image area, a price row with a favorite toggle, optional credit labels, the
 * title, attributes and a city/time line. LineAdvertCompose builds the card and passes each user
 * action to a caller-supplied callback, with the advert or user attached. It holds no state of its
 * own. ImageBlock holds the only local state: a per-advert flag that starts in a simple view and
 * switches to the full view after one second. That flag controls scroll reporting, the dots
 * indicator and the label list. CompanyBlock takes its colours from the seller's header colour
 * string, and AdvertImage draws a single image with loading and error placeholders.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage

import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.AdvertItemUser
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.advertitem.ui.attribute.AttributesRow
import com.syverix.advertitem.ui.attribute.toAttribute
import com.syverix.advertitem.ui.resources.Res
import com.syverix.advertitem.ui.resources.call_for_price
import com.syverix.icons.resources.Res as IconsRes
import com.syverix.icons.resources.ic_co_hybrid_logo
import com.syverix.icons.resources.ic_verified_user
import com.syverix.palette.fromHex
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale500
import com.syverix.palette.iconDisabledLight
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.RoundedTopConcaveBottomShape

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun LineAdvertCompose(
    liteAd: AdvertItem,
    emongoliaEnabled: Boolean,
    onItemClicked: (AdvertItem) -> Unit,
    onFavoriteChanged: (advert: AdvertItem, favorite: Boolean) -> Unit,
    onAuthorClicked: (user: AdvertItemUser) -> Unit,
    onImageScrolled: (advert: AdvertItem) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same source survives recomposition and drives the ripple for a click
    // anywhere on the card.
    val clickSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = clickSource,
                indication = ripple(),
                onClickLabel = null
            ) { onItemClicked(liteAd) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For business sellers the header sits above the image, and the image is offset up by
        // size2x so it overlaps the header's bottom edge; offset does not change layout size, so
        // the space below the image is unchanged.
        val isBusinessUser = liteAd.user.isBusinessUser
        if (isBusinessUser) {
            CompanyBlock(liteAd.user, onAuthorClicked)
        }
        ImageBlock(
            liteAd = liteAd,
            onImageScrolled = onImageScrolled,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = if (isBusinessUser) -Dimens.size2x else 0.dp)
        )

        Spacer(Modifier.height(Dimens.size2x))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.Bottom
            ) {
                // Falls back in order: priceText, then priceDescription, then the localized
                // call-for-price string. Only null triggers a fallback, so an empty priceText is
                // shown as is.
                Text(
                    text = liteAd.priceText
                        ?: liteAd.priceDescription
                        ?: stringResource(Res.string.call_for_price),
                    modifier = Modifier.alignByBaseline(),
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h3.bold
                )

                // The struck-through start price is shown only when non-null and non-empty.
                // alignByBaseline on all three children lines up their baselines despite the h3
                // and h4 styles.
                val priceText = liteAd.startPriceText
                if (!priceText.isNullOrEmpty()) {
                    Text(
                        text = priceText,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.h4.copy(
                            textDecoration = TextDecoration.LineThrough
                        ),
                    )
                }
                // The label always receives the seller's info, and the feature flag is passed
                // separately as showVerified.
                EmongoliaLabel(
                    info = liteAd.user.emongoliaInfo,
                    showVerified = emongoliaEnabled,
                    modifier = Modifier.alignByBaseline(),
                    onClick = onEmongoliaClick
                )
            }
            // FavoriteIcon reports only the new boolean; the wrapper attaches this advert so the
            // parent knows which card changed.
            FavoriteIcon(
                isFavorite = liteAd.isFavorite,
                onFavoriteChanged = {
                    onFavoriteChanged(liteAd, it)
                }
            )
        }
        // The credit labels and their extra size1x gap appear only for adverts in the credit bank.
        if (liteAd.isInCreditBank) {
            Spacer(Modifier.height(Dimens.size1x))
            CreditLabels(liteAd.creditInfo)
        }
        Spacer(Modifier.height(Dimens.size1x))
        // A null title becomes empty text, and surrounding whitespace is trimmed before the text
        // is ellipsized at three lines.
        val title = liteAd.title.orEmpty().trim()
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // For an empty attribute list both the spacer and the row are skipped. The list is mapped
        // again on every recomposition of the card.
        if (liteAd.attributes.isNotEmpty()) {
            Spacer(Modifier.height(Dimens.size2x))
            val disabledColor = MaterialTheme.colorScheme.textSecondary
            val attributes = liteAd.attributes.map { it.toAttribute() }
            AttributesRow(disabledColor, attributes)
        }

        // The text and its spacer appear only when the text is non-null and non-empty.
        if (!liteAd.cityAndTimeText.isNullOrEmpty()) {
            Spacer(Modifier.height(Dimens.size2x))
            Text(
                text = liteAd.cityAndTimeText ?: "",
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}

@Composable
fun ImageBlock(
    liteAd: AdvertItem,
    onImageScrolled: (advert: AdvertItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Height follows width at a 1.41 ratio; for example, a 360dp wide card gets an image area
    // about 255dp tall.
    Box(
        modifier = modifier.aspectRatio(1.41f),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on the advert id, so the flag survives configuration changes and resets to the
        // simple view when another advert is shown in this slot. The check below skips the delay
        // when a restored value is already false.
        val simpleView = rememberSaveable(liteAd.id) { mutableStateOf(true) }
        // the full view (swiping, dots, labels) appears one second after the advert is shown
        LaunchedEffect(liteAd.id) {
            if (simpleView.value) {
                delay(1000)
                simpleView.value = false
            }
        }
        // A null or empty image list is replaced by a single empty string, so the pager always has
        // at least one page to show.
        val images = liteAd.images?.takeUnless { it.isEmpty() } ?: listOf("")
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = images::size,
        )
        // Swiping is allowed only when there are at least two images, independent of the simple
        // view flag.
        val userScrollEnabled = images.size > 1

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = Dimens.size2x,
            userScrollEnabled = userScrollEnabled
        ) { page ->
            AdvertImage(image = images[page])
        }

        // snapshotFlow emits only when currentPage changes. Swiping 0→1→2 reports twice, and
        // returning to page 0 reports nothing. If the user swiped during the simple view, entering
        // the full view emits the current page at once, so a non-zero page is reported
        // immediately.
        if (images.size > 1 && !simpleView.value) {
            // report a scroll whenever the pager settles on a page other than the first one
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }
                    .collectLatest { page ->
                        if (page != 0) {
                            onImageScrolled(liteAd)
                        }
                    }
            }
            ImagesDotsIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(Dimens.size3x)
            )
        }
        // Box draws later children on top, so these labels overlay the image. Premium and viewed
        // labels are shown in both views; the label list is added only in the full view.
        PremiumLabel(liteAd, Modifier.padding(Dimens.size2x))
        ViewedLabel(liteAd)
        if (!simpleView.value) {
            LabelListCompose(
                liteAd.labels,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = Dimens.size2x,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = Dimens.size1x
                    )
            )
        }
    }
}

@Composable
fun CompanyBlock(user: AdvertItemUser, onClick: (user: AdvertItemUser) -> Unit, modifier: Modifier = Modifier) {
    // The '#' is stripped so "#1A2B3C" and "1A2B3C" are handled alike. An empty result or any
    // exception from parsing falls back to greyscale0.
    val headerColor = (user.cardHeaderColour ?: "").replace("#", "")
    val bgColor = if (headerColor.isNotEmpty()) {
        try {
            Color.fromHex(headerColor)
        } catch (e: Exception) {
            greyscale0
        }
    } else {
        greyscale0
    }

    // The text colour depends only on whether a header colour string was given, not on whether it
    // parsed.
    val fontColor = if (headerColor.isNotEmpty()) {
        greyscale0
    } else {
        greyscale500
    }

    val verifiedIcon = if (headerColor.isNotEmpty()) {
        IconsRes.drawable.ic_verified_user
    } else {
        IconsRes.drawable.ic_verified_user
    }

    // The clickable comes after both paddings, so only the inner content area responds to taps.
    // With a 62dp height and 10dp top and 18dp bottom padding, the content gets 34dp of height.
    Row(
        modifier = modifier.fillMaxWidth()
            .height(62.dp)
            .border(
                width = 1.dp,
                color = Color(0x40000000),
                RoundedTopConcaveBottomShape(
                    topStart = Dimens.size2x,
                    topEnd = Dimens.size2x,
                    bottomStart = Dimens.size2x,
                    bottomEnd = Dimens.size2x
                )
            )
            .background(
                color = bgColor,
                RoundedTopConcaveBottomShape(
                    topStart = Dimens.size2x,
                    topEnd = Dimens.size2x,
                    bottomStart = Dimens.size2x,
                    bottomEnd = Dimens.size2x
                )
            )
            .padding(horizontal = Dimens.size4x)
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 18.dp)
            .clickable {
                onClick(user)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is shown only for a non-null, non-empty URL. weight(1f) lets it take the
        // remaining width, which pushes the name to the end. Without a logo, SpaceBetween with a
        // single child puts the name at the start.
        user.logo?.takeUnless { it.isEmpty() }?.let { logoUrl ->
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(Dimens.companyLogoHeight)
                    .weight(1f),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit,
            )
        }
        Row(
            modifier = Modifier
                .padding(start = Dimens.size2x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name falls back from company name to legal name to personal name, and ends with
            // empty text if all are null.
            val name = user.companyName ?: user.legalName ?: user.name ?: ""
            Text(
                text = name,
                modifier = Modifier,
                color = fontColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The icon appears only for verified sellers, with no content description.
            if (user.isVerified) {
                Icon(
                    painter = painterResource(verifiedIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSizeS)
                )
            }
        }
    }
}

@Composable
fun AdvertImage(
    image: String,
    shape: Shape = RoundedCornerShape(Dimens.size2x)
) {
    // Crop fills the whole page and the clip applies the rounded shape. While loading and on
    // error, a disabled-colour box is shown with a loader or the logo icon. Color.Unspecified
    // keeps the logo's own colours instead of tinting it.
    SubcomposeAsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(shape)
        ,
        loading = {
            Box(
                modifier = Modifier.background(MaterialTheme.colorScheme.iconDisabledLight),
                contentAlignment = Alignment.Center
            ) {
                LoaderCompose()
            }
        },
        error = {
            Box(
                modifier = Modifier.background(MaterialTheme.colorScheme.iconDisabledLight),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(35.dp),
                    painter = painterResource(IconsRes.drawable.ic_co_hybrid_logo),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        },
        contentScale = ContentScale.Crop,
    )
}
