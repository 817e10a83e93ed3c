/*
 * Renders the header of an advert detail screen from an AdvertHeaderBlockState: a media gallery, a
 * row of view, favourite and publish stats, price lines, a description and an optional virtual
 * tour button. AdvertHeaderBlock is the entry point and turns gallery clicks and the first
 * rightward gallery scroll into AdvertDetailEvent values sent through onEvent. MediaGallery picks
 * one of three layouts by list size and draws each item through MediaItemView, which hands off to
 * VideoItemView or ImageItemView by item type. For videos, MediaItemView owns the play flag and
 * VideoItemView owns the overlay flags, and the two are linked by a toggle callback.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemType
import com.syverix.advertdetails.ui.component.block.blockstate.PriceState
import com.syverix.advertdetails.ui.component.block.blockstate.StatsState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.ad_component_virtual_tour
import com.syverix.advertdetails.ui.resources.advert_video_playback_error
import com.syverix.advertdetails.ui.resources.ic_clock
import com.syverix.advertdetails.ui.resources.ic_favorite
import com.syverix.advertdetails.ui.resources.ic_play
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.icons.resources.Res as IconRes
import com.syverix.icons.resources.ic_cube_focus
import com.syverix.icons.resources.ic_image_fill
import com.syverix.icons.resources.ic_visibility
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.brandColor
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale900
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.transparent
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Draws one gallery item and decides where its click goes. isActive is true only in the
 * single-item gallery and adds an inset and rounded clipping. Video items keep their play state
 * here, so it lasts as long as this call site stays composed; in the LazyRow that is per item key.
 */
@Composable
internal fun MediaItemView(
    modifier: Modifier,
    state: GalleryItemState,
    isActive: Boolean = false,
    onClick: () -> Unit
) {
    // The flag is read by VideoItemView and changed only through the onToggleVideo lambda, so the
    // child never writes it directly.
    var isVideoPlaying by remember { mutableStateOf(false) }
    // Only videos get onClick on the outer Box. Images attach the same onClick inside
    // ImageItemView instead, so each item type has exactly one clickable that calls onClick.
    val itemModifier = modifier
        .then(
            if (state.type == GalleryItemType.VIDEO) {
                Modifier.clickable(onClick = onClick)
            } else {
                Modifier
            }
        )

    Box(
        modifier = itemModifier
    ) {
        // When active, the item is inset by size4x horizontally and clipped to a size4x rounded
        // shape. Videos get a greyscale900 backing and images a transparent one. When inactive, a
        // plain Modifier is used and nothing is inset or clipped.
        val caseModifier = if (isActive) Modifier
            .padding(horizontal = Dimens.size4x, vertical = 0.dp)
            .background(
                if (state.type == GalleryItemType.VIDEO) greyscale900 else transparent,
                RoundedCornerShape(Dimens.size4x)
            )
            .clip(RoundedCornerShape(Dimens.size4x)) else Modifier

        if (state.type == GalleryItemType.VIDEO) {
            // The caller's modifier is applied again after caseModifier, even though the outer Box
            // already carries it. Size rules such as fillMaxWidth and height(280.dp) from the
            // single-item branch therefore constrain the video area itself as well as its
            // container.
            VideoItemView(
                modifier = caseModifier
                    .then(modifier),
                state = state,
                isVideoPlaying = isVideoPlaying,
                onToggleVideo = { isVideoPlaying = !isVideoPlaying }
            )
        } else {
            // Images get only the case styling; ImageItemView fills whatever space the outer Box
            // gives it.
            ImageItemView(
                modifier = caseModifier,
                state = state,
                onClick = onClick
            )
        }
    }

    // Keyed on type, this effect runs on first composition and again only when the type changes. A
    // video therefore starts in the playing state, and a later pause is kept across recompositions
    // because the key does not change.
    LaunchedEffect(state.type) {
        if (state.type == GalleryItemType.VIDEO) {
            isVideoPlaying = true
        }
    }
}

/**
 * Draws the overlays for a video item inside one Box: a buffering spinner, an error panel, and a
 * tap area with a play or pause indicator. The indicator hides itself 3 seconds after it is shown
 * while playing.
 */
@Composable
private fun VideoItemView(
    modifier: Modifier,
    state: GalleryItemState,
    isVideoPlaying: Boolean,
    onToggleVideo: () -> Unit
) {
    // Overlay flags are local to this item. Buffering starts true, so the spinner shows first.
    // Controls start visible, so the indicator shows until the hide timer runs.
    var isBuffering by remember { mutableStateOf(true) }
    var hasError by remember { mutableStateOf(false) }
    var controlsVisible by remember { mutableStateOf(true) }

    // Cloudinary sources are not resolved to a URL
    val videoUrl = remember(state.sources?.cloudinaryId ?: "") {
        ""
    }

    val mp4Url = state.sources?.videoMp4 ?: ""
    // Picks the first non-empty source: the MP4 URL wins, then videoUrl. A null sources object or
    // a missing videoMp4 falls through to the videoUrl branch.
    val mediaItem = when {
        mp4Url.isNotEmpty() -> mp4Url
        videoUrl.isNotEmpty() -> videoUrl
        else -> ""
    }

    // No player is created for any source
    val player = remember(mediaItem) {
        if (mediaItem.isNotEmpty()) null else null
    }

    LaunchedEffect(isVideoPlaying) {
        if (player != null && isVideoPlaying) {
            hasError
        }
    }

    LaunchedEffect(isBuffering, isVideoPlaying) {
        if (!isBuffering && isVideoPlaying) {
            hasError
        }
    }

    DisposableEffect(Unit) {
        onDispose {}
    }

    // Children of a Box draw in order, later ones on top. If both isBuffering and hasError are
    // true, the error panel covers the spinner. The controls show only when neither flag is set.
    Box(modifier = modifier) {
        if (isBuffering) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        greyscale900.copy(alpha = 0.7f),
                        RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = greyscale0,
                    strokeWidth = 3.dp
                )
            }
        }

        // The error panel dims the area with the same 70% greyscale900 rounded backing as the
        // spinner, then shows an icon and a localized message.
        if (hasError) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        greyscale900.copy(alpha = 0.7f),
                        RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_play),
                        contentDescription = "Error",
                        modifier = Modifier.size(48.dp),
                        tint = greyscale0
                    )
                    Text(
                        text = stringResource(Res.string.advert_video_playback_error),
                        color = greyscale0,
                        style = MaterialTheme.appTypography.caption
                    )
                }
            }
        }

        // The tap area appears only in the idle state, so taps cannot toggle playback while the
        // spinner or the error panel is showing.
        if (!isBuffering && !hasError) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A dedicated interaction source with indication set to null removes the ripple
                // from the tap area, so a tap shows no visual feedback other than the indicator
                // change.
                val interactionSource = remember { MutableInteractionSource() }
                // The 100 dp tap target is larger than the 64 dp visible circle, so taps near the
                // indicator still count. It stays clickable even while the indicator is hidden.
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                if (!controlsVisible) {
                                    // A tap while the controls are hidden only reveals them and
                                    // does not change playback. Example: playing with the controls
                                    // hidden after 3 s, the first tap shows the pause bars and
                                    // playback continues; a second tap calls onToggleVideo and
                                    // pauses.
                                    controlsVisible = true
                                } else {
                                    onToggleVideo()
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // When hidden, the 100 dp box is still laid out and clickable but draws
                    // nothing.
                    if (controlsVisible) {
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .background(greyscale900.copy(alpha = 0.7f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The indicator shows the action a tap will take: two 8 by 24 dp bars
                            // spaced 4 dp apart while playing, and the play icon while paused.
                            if (isVideoPlaying) {
                                // Show pause indicator
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(width = 8.dp, height = 24.dp)
                                            .background(greyscale0, RoundedCornerShape(2.dp))
                                    )
                                    Box(
                                        modifier = Modifier
                                            .size(width = 8.dp, height = 24.dp)
                                            .background(greyscale0, RoundedCornerShape(2.dp))
                                    )
                                }
                            } else {
                                // Show play button
                                Icon(
                                    painter = painterResource(Res.drawable.ic_play),
                                    contentDescription = "Play",
                                    modifier = Modifier.size(Dimens.iconSizeL),
                                    tint = greyscale0
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Keyed on both flags, so any change cancels the running coroutine and may start a new one.
    // While playing with controls visible, it waits 3000 ms and then hides them. If the user
    // pauses within that time, the key change cancels the delay, so the controls stay visible
    // while paused.
    LaunchedEffect(isVideoPlaying, controlsVisible) {
        if (isVideoPlaying && controlsVisible) {
            delay(3000)
            controlsVisible = false
        }
    }
}

/**
 * Chooses the gallery layout: a placeholder for an empty list, a single active full-width item for
 * one entry, and a horizontally scrolling row for two or more. onImageClick receives the item's
 * position in list. onScrollRight defaults to a no-op.
 */
@Composable
private fun MediaGallery(
    list: List<GalleryItemState>,
    onImageClick: (index: Int) -> Unit,
    onScrollRight: () -> Unit = {},
) {
    when {
        // The placeholder has the same 280 dp height and size4x inset as the other layouts, so the
        // header does not change height when media is missing. It has no click handler.
        list.isEmpty() -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x, vertical = 0.dp)
                    .height(280.dp)
                    .background(
                        color = MaterialTheme.colorScheme.textSecondary.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(IconRes.drawable.ic_image_fill),
                    contentDescription = "No media",
                    modifier = Modifier.size(Dimens.iconSizeXXL),
                    tint = MaterialTheme.colorScheme.textSecondary
                )
            }
        }

        // A single item is always active and always reports index 0.
        list.size == 1 -> {
            MediaItemView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp),
                state = list.first(),
                onClick = { onImageClick(0) },
                isActive = true
            )
        }

        else -> {
            val pagerState = rememberLazyListState()
            // This latch makes onScrollRight fire at most once while this branch stays composed.
            // Because it is remembered inside the else branch, it resets if the list drops below
            // two items and later grows again.
            var hasScrolledRight by remember { mutableStateOf(false) }

            // Keyed on both the index and the offset, so the check re-runs on every scroll step.
            // It fires only once item 0 has scrolled fully out of view. Example: dragging halfway
            // through item 0 changes only the offset, with the index still 0, and does nothing;
            // when the index reaches 1, onScrollRight fires and the latch is set.
            LaunchedEffect(pagerState.firstVisibleItemIndex, pagerState.firstVisibleItemScrollOffset) {
                if (!hasScrolledRight && pagerState.firstVisibleItemIndex > 0) {
                    hasScrolledRight = true
                    onScrollRight()
                }
            }

            // height is applied before padding, so the row is 280 dp tall in total and the items
            // get 264 dp below the 16 dp top padding. The row does not set fillMaxWidth.
            LazyRow(
                state = pagerState,
                modifier = Modifier
                    .height(280.dp)
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // Items are keyed by id, so ids must be unique within the list; LazyRow rejects
                // duplicate keys. Items here are not active, so they get no inset or rounded
                // clipping.
                itemsIndexed(list, key = { index, item -> item.id }) { index, item ->
                    MediaItemView(
                        modifier = Modifier,
                        state = item,
                        onClick = { onImageClick(index) }
                    )
                }
            }
        }
    }
}

/**
 * Draws an outlined button with a 1 dp brand-colour border and 16 dp corners. Border and clickable
 * come before padding, so the whole bordered area, padding included, responds to taps.
 */
@Composable
private fun VirtualTourButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.brandColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(IconRes.drawable.ic_cube_focus),
                contentDescription = "Virtual Tour",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.brandColor()
            )
            Text(
                text = stringResource(Res.string.ad_component_virtual_tour),
                color = MaterialTheme.colorScheme.brandColor(),
                style = MaterialTheme.appTypography.body1.medium
            )
        }
    }
}

/**
 * Shows main advert information: gallery, stats, price, description, and virtual tour button.
 */
@Composable
fun AdvertHeaderBlock(
    state: AdvertHeaderBlockState,
    onEvent: (AdvertDetailEvent) -> Unit,
) {
    // The clipboard and coroutine scope are obtained here and passed down to PricingSection.
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(
                    bottomStart = 12.dp,
                    bottomEnd = 12.dp
                )
            )
    ) {
        // A gallery tap becomes a full-screen request for that index. The first rightward scroll
        // is reported with the tag "gallery".
        MediaGallery(
            list = state.gallery,
            onImageClick = { index -> onEvent(AdvertDetailEvent.OnImageFullScreenShow(show = true, index = index)) },
            onScrollRight = { onEvent(AdvertDetailEvent.OnScrollingRight("gallery")) }
        )

        StatisticsRow(
            stats = state.stats
        )

        // The arguments are positional and must stay in the order scope, clipboard, price to match
        // PricingSection's parameter order.
        PricingSection(
            scope,
            clipboard,
            state.price
        )

        // The description is cut to state.description.maxLines lines and ends with an ellipsis
        // when longer.
        Text(
            modifier = Modifier
                .clickable { }
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
            text = state.description.text,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = state.description.maxLines,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.h3
        )

        // The button is shown only when the state carries a virtual tour.
        if (state.virtualTour != null) {
            VirtualTourButton(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size4x)
            )
        }
    }
}

/**
 * Draws the price block. The current price row appears only when price.price is non-empty, and the
 * struck-through old price is nested inside it, so an old price alone is never shown. Extras are
 * joined with a spaced middle dot; for example, extras of "2 rooms" and "54 m2" produce "2 rooms ·
 * 54 m2". isEmphasized switches the extras to primary colour and bold h2.
 */
@Composable
fun PricingSection(
    scope: CoroutineScope,
    clipboard: Clipboard,
    price: PriceState,
    isEmphasized: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x)
    ) {
        if (price.price.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.clickable { },
                    text = price.price,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h2.bold
                )
                if (price.oldPrice.isNotEmpty()) {
                    Text(
                        text = price.oldPrice,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.body1,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
        if (price.extras.isNotEmpty()) {
            val text = price.extras.joinToString(" \u00b7 ")
            Text(
                text = text,
                color = if (isEmphasized) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary,
                style = if (isEmphasized) MaterialTheme.appTypography.h2.bold else MaterialTheme.appTypography.caption
            )
        }
    }
}

/**
 * Lays out views and favourites on the left and the publish time on the right. The third Row takes
 * the remaining width through weight(1f), and its inner Spacer, also weight(1f), pushes the clock
 * icon and text to the row's end. Counts are shown with toString and no number formatting.
 */
@Composable
fun StatisticsRow(
    stats: StatsState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size4x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(IconRes.drawable.ic_visibility),
                contentDescription = "Views",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary
            )
            Text(
                text = stats.views.toString(),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_favorite),
                contentDescription = "Favorites",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary
            )
            Text(
                text = stats.favoritesCount.toString(),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption
            )
        }

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(Res.drawable.ic_clock),
                contentDescription = "Time",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.iconSecondary
            )
            Text(
                text = stats.published,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption
            )
        }
    }
}

/**
 * Loads state.src?.preview with Coil's SubcomposeAsyncImage, scaled with Crop to fill the bounds.
 * A null src or preview is passed as an empty string model. fillMaxSize comes before clickable, so
 * the whole image area takes the tap.
 */
@Composable
private fun ImageItemView(
    state: GalleryItemState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SubcomposeAsyncImage(
        model = state.src?.preview ?: "",
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}
