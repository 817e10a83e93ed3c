/*
 * Renders a horizontal scrolling row of ad cards, one GalleryItem per advert in the CustomGallery.
 * GalleryCompose owns the LazyRow and its scroll state, and watches the first visible index so it
 * can report the first real scroll to the caller once. Each GalleryItem builds a fixed-width card
 * from a LiteAd: a cropped thumbnail with ViewedLabel over its top-left corner, a price row with
 * EmongoliaLabel, an optional struck-through start price and a two-line title. Clicks on the card
 * and on the label are passed up through the callbacks.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.crossfade
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

@Composable
fun GalleryCompose(
    gallery: CustomGallery,
    isEmongoliaEnabled: Boolean = false,
    onItemClick: (LiteAd) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    /** Вызывается один раз при первом скролле внутри галереи. */
    onScrollOnce: (CustomGallery) -> Unit = {},
) {
    // The state is created here rather than inside LazyRow so that the effect below can read the
    // first visible index.
    val listState = rememberLazyListState()
    // The flag uses plain remember, so it is not saved across configuration changes. If this
    // composable leaves composition and comes back, the flag starts false again and onScrollOnce
    // can fire once more.
    var hasScrolled by remember { mutableStateOf(false) }

    // The effect is keyed on the index, so it restarts each time the index changes. The index
    // stays 0 while any part of the first card is visible, so only a scroll that pushes that card
    // fully off screen (index 0 to 1) counts. Scrolling back to 0 does nothing because the flag is
    // already set.
    LaunchedEffect(listState.firstVisibleItemIndex) {
        if (!hasScrolled && listState.firstVisibleItemIndex > 0) {
            hasScrolled = true
            onScrollOnce(gallery)
        }
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
    ) {
        // Keys come from the ad ids, which must be unique within the gallery because LazyRow
        // rejects duplicate keys. The single contentType lets every card reuse the same kind of
        // composition slot.
        items(
            items = gallery.adverts,
            key = { it.id },
            contentType = { "gallery_item" }
        ) { ad ->
            GalleryItem(ad, isEmongoliaEnabled, onItemClick, onEmongoliaClick)
        }
    }
}

@Composable
fun GalleryItem(
    liteAd: LiteAd,
    isEmongoliaEnabled: Boolean = false,
    onClick: (LiteAd) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
) {
    // Padding comes before clip and clickable, so the bottom spacing lies outside the rounded
    // corners and outside the ripple and touch area.
    Column(
        modifier = Modifier
            .width(Dimens.customGalleyWidth)
            .padding(bottom = Dimens.size4x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(liteAd, onClick) { { onClick(liteAd) } }
            )
    ) {
        // ViewedLabel is drawn after the image inside this Box, so it sits on top of the picture
        // at the top-left.
        Box(contentAlignment = Alignment.TopStart) {
            // The same surfaceVariant box fills the slot while loading and after a failed load, so
            // the card keeps its size either way. The 1.33 ratio sets height to width divided by
            // 1.33, so a card 160dp wide would get an image about 120dp high.
            SubcomposeAsyncImage(
                model = coil3.request.ImageRequest.Builder(
                    androidx.compose.ui.platform.LocalContext.current
                )
                    .data(liteAd.thumbUrl ?: "")
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                loading = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                    )
                },
                error = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                    )
                },
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.33f) // 4:3
                    .clip(RoundedCornerShape(Dimens.size2x))
            )
            ViewedLabel(liteAd = liteAd)
        }

        Row(
            modifier = Modifier.padding(top = Dimens.size2x, end = Dimens.size1x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The price is skipped when null or empty. The Row still holds EmongoliaLabel, which
            // receives the user's info, possibly null, together with the enable flag.
            if (!liteAd.priceText.isNullOrEmpty()) {
                Text(
                    text = liteAd.priceText,
                    style = MaterialTheme.appTypography.h3.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
            EmongoliaLabel(
                info = liteAd.user?.emongolia,
                showVerification = isEmongoliaEnabled,
                onClick = onEmongoliaClick
            )
        }
        // The start price is shown only when present, crossed out in the secondary colour below
        // the price row.
        if (!liteAd.startPriceText.isNullOrEmpty()) {
            Text(
                text = liteAd.startPriceText,
                modifier = Modifier.padding(start = Dimens.size1x, end = Dimens.size1x),
                style = MaterialTheme.appTypography.body2.copy(
                    color = MaterialTheme.colorScheme.textSecondary,
                    textDecoration = TextDecoration.LineThrough
                )
            )
        }
        // Setting both minLines and maxLines to 2 gives every card the same title height whatever
        // the title length, so the cards in the row line up. Longer titles end with an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Dimens.size1x,
                    end = Dimens.size1x,
                    bottom = Dimens.size1x
                ),
            style = MaterialTheme.appTypography.body2.copy(color = MaterialTheme.colorScheme.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            text = liteAd.title
        )
    }
}
