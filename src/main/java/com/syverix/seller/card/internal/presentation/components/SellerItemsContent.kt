/*
 * Renders a seller's adverts as one screen section: an optional horizontally scrolling row of
 * quick-filter chips, followed by one of four views chosen from SellerItemsState. Those views are
 * a full-width spinner, a retryable error, a two-column grid of advert cards, or a pair of
 * empty-state texts. Each card stacks a cropped image with an optional promotion badge, a one-line
 * price label and a two-line title. The price label comes from the advert's price, salary or
 * negotiable flag, and the salary is prefixed with the unit of the first filter that has one. All
 * user actions leave through the callbacks, and the only local state is the chip row's scroll
 * position and a remembered unit.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.syverix.models.domain.FastFilter
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.greyscale900
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.seller.card.R
import com.syverix.seller.card.domain.model.Promotion
import com.syverix.seller.card.domain.model.SellerAdvert
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.compose.FilterChipItem
import com.aldenex.compose.TemporaryProblem

/**
 * The content slot is drawn last inside the Box, after whichever branch is active, so it is
 * layered over the list area at top-start; its BoxScope receiver lets callers align it themselves.
 */
@Composable
internal fun SellerItemsContent(
    state: SellerItemsState,
    onAdvertClicked: (String) -> Unit,
    onFilterChipClicked: (FastFilter) -> Unit,
    onFilterChipCleared: (FastFilter) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {},
) {
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.backgroundPrimary),
    ) {
        // The chip row sits outside the state switch, so it stays visible while loading, on error
        // and when empty.
        if (state.filters.isNotEmpty()) {
            FilterRow(
                filters = state.filters,
                onFilterChipClicked = onFilterChipClicked,
                onFilterChipCleared = onFilterChipCleared,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order matters: the spinner and the error take over only while there are no
            // adverts. Once adverts exist, a later error or reload leaves them on screen. With
            // isLoading true, an error set and no adverts, the spinner wins. The else branch is
            // reached only when nothing is loading, there is no error and the list is empty.
            when {
                state.isLoading && state.adverts.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimens.size4x),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(Dimens.size6x))
                    }
                }

                state.error != null && state.adverts.isEmpty() -> {
                    TemporaryProblem(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.common_error_title),
                        description = state.error.message.orEmpty().ifEmpty {
                            stringResource(R.string.common_error_description)
                        },
                        buttonText = stringResource(R.string.common_error_btn),
                        onRetry = onRetry,
                    )
                }

                state.adverts.isNotEmpty() -> {
                    // This is recomputed only when the filters list changes by equality. It takes
                    // the unit of the first filter with a non-blank unit, or an empty string if
                    // none has one. For example, units "", " " and "kg" give "kg".
                    val measureUnit = remember(state.filters) {
                        state.filters.firstOrNull { it.measureUnit.isNotBlank() }?.measureUnit.orEmpty()
                    }
                    Column {
                        // The list is split into rows of two. Five adverts give rows of 2, 2 and
                        // 1.
                        state.adverts.chunked(2).forEach { rowAdverts ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = Dimens.size4x,
                                        top = Dimens.size4x,
                                        end = Dimens.size4x,
                                    ),
                                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                            ) {
                                rowAdverts.forEach { advert ->
                                    SellerAdvertItem(
                                        advert = advert,
                                        measureUnit = measureUnit,
                                        onClick = { onAdvertClicked(advert.id.toString()) },
                                        modifier = Modifier.weight(1f),
                                    )
                                }
                                // For an odd last row, a spacer with the same weight keeps the
                                // single card at half width instead of stretching it across the
                                // row.
                                if (rowAdverts.size == 1) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                        // This spinner is driven by isLoadingMore, not isLoading, and is appended
                        // below the grid while existing cards stay visible.
                        if (state.isLoadingMore) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Dimens.size4x),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(modifier = Modifier.size(Dimens.size6x))
                            }
                        }
                    }
                }

                else -> {
                    // When sellerItemTexts is null, both texts render as empty strings, so the
                    // padded column still takes up space.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimens.size8x),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = state.sellerItemTexts?.emptyTitle.orEmpty(),
                            color = MaterialTheme.colorScheme.textSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.appTypography.body1,
                        )
                        Text(
                            text = state.sellerItemTexts?.emptySubtitle.orEmpty(),
                            color = MaterialTheme.colorScheme.textSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.appTypography.body2,
                        )
                    }
                }
            }

            content()
        }
    }
}

/**
 * The Box fixes the card's aspect ratio, clips the corners and paints a secondary background.
 * Because the loading and error slots are empty, that background is what shows until the image
 * arrives or if it fails.
 */
@Composable
private fun AdvertImage(
    imageUrl: String?,
    promotion: Promotion?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(AdvertConstants.ASPECT_RATIO)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary),
    ) {
        // Crop fills the width and cuts overflow, so images of any shape keep the card's fixed
        // ratio.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.size2x)),
            loading = {},
            error = {},
            contentScale = ContentScale.Crop,
        )
        // The badge is drawn only for a non-null promotion, inset in the top-left corner above the
        // image.
        if (promotion != null) {
            PromotionBadge(
                label = promotion.label,
                color = promotion.color,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(Dimens.size1x),
            )
        }
    }
}

@Composable
private fun PromotionBadge(
    label: String,
    color: String,
    modifier: Modifier = Modifier,
) {
    // Falls back to transparent when the color string cannot be parsed
    val backgroundColor = runCatching {
        // Android's parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for anything else, which runCatching turns into the fallback.
        Color(android.graphics.Color.parseColor(color))
    }.getOrDefault(Color.Transparent)
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(Dimens.size1x),
            )
            .padding(
                horizontal = Dimens.size2x,
                vertical = 3.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The label colour is fixed at greyscale900 whatever background the promotion supplies, so
        // contrast depends on that colour.
        Text(
            text = label,
            color = greyscale900,
            style = MaterialTheme.appTypography.h4.bold,
        )
    }
}

@Composable
private fun AdvertPrice(
    price: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) bounds the text to the row width, so a long price is cut to one line with an
        // ellipsis.
        Text(
            text = price,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.h3.medium,
        )
    }
}

@Composable
private fun FilterRow(
    filters: List<FastFilter>,
    onFilterChipClicked: (FastFilter) -> Unit,
    onFilterChipCleared: (FastFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // horizontalScroll comes before padding, so the start and top padding scroll with the chips.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(
                start = Dimens.size4x,
                top = Dimens.size4x,
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        filters.forEach { filter ->
            FilterChipItem(
                filter = filter,
                onClick = { onFilterChipClicked(filter) },
                onClear = { onFilterChipCleared(filter) },
            )
        }
        // The padding has no end value, so this spacer supplies the gap after the last chip when
        // scrolled to the end.
        Spacer(modifier = Modifier.width(Dimens.size4x))
    }
}

@Composable
private fun SellerAdvertItem(
    advert: SellerAdvert,
    measureUnit: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is applied before the bottom padding, so the padded area below the title also
    // responds to taps.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(bottom = Dimens.size4x),
    ) {
        AdvertImage(
            imageUrl = advert.imageUrl,
            promotion = advert.promotion,
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        AdvertPrice(price = sellerAdvertPriceLabel(advert, measureUnit))
        Spacer(modifier = Modifier.height(Dimens.size1x))
        AdvertTitle(title = advert.title)
    }
}

/**
 * This is composable only because stringResource needs composition. Priority runs price, then
 * salary, then the negotiable flag, else an empty string. With price null, salary "5000" and unit
 * "$", the result is "$5000".
 */
@Composable
private fun sellerAdvertPriceLabel(
    advert: SellerAdvert,
    measureUnit: String,
): String {
    val negotiableText = stringResource(R.string.negotiable)
    return when {
        // Price is tested with isNotEmpty rather than isNotBlank, so a whitespace-only price still
        // wins over salary. Salary, by contrast, is skipped when blank.
        advert.price.orEmpty().isNotEmpty() -> advert.price.orEmpty()
        // The unit is joined directly in front with no separator, and an empty unit leaves the
        // bare salary.
        !advert.salary.isNullOrBlank() -> measureUnit + advert.salary
        advert.isNegotiable -> negotiableText
        else -> ""
    }
}

@Composable
private fun AdvertTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The title fills the width and is cut to two lines with an ellipsis.
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.appTypography.body2,
    )
}

private object AdvertConstants {
    /**
     * This is a width-to-height ratio of about 1.23, so a card 160 dp wide gets an image about 130
     * dp tall.
     */
    const val ASPECT_RATIO = 8f / 6.5f
}
