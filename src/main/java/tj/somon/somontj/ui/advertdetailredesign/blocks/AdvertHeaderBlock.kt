/*
 * Builds the top block of an advert detail screen: a media gallery, counts of views and favourites
 * with the publish time, the price, the description and an optional virtual tour button.
 * AdvertHeaderBlock takes an AdvertHeaderBlockState and hands its parts to MediaGallery,
 * StatisticsRow and PricingSection. It turns gallery taps and the first scroll past the first item
 * into AdvertDetailRedesignEvent values sent through onEvent. MediaGallery picks a layout by item
 * count and passes each item to MediaItemView, which sends videos to an ExoPlayer-backed
 * VideoItemView and photos to a Coil image loader. Tapping the price or the description copies
 * that text to the clipboard in a coroutine and shows a toast at once.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.widget.Toast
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
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.brandColor
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale400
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
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState

// Вспомогательный composable для отображения медиа-элемента (фото или видео)
@Composable
internal fun MediaItemView(
    modifier: Modifier,
    state: GalleryItemState,
    framed: Boolean = false,
    onClick: () -> Unit,
) {
    // Play state for a video lives here, not in VideoItemView, so that the tap handler passed down
    // can flip it. It starts false, and the effect at the end of this function sets it to true
    // once the item is a video, which starts autoplay after the first composition.
    var isVideoPlaying by remember { mutableStateOf(false) }

    // Only video items make the whole box clickable with the caller's onClick. Photos get onClick
    // through ImageItemView instead, so a photo tap reaches onClick only once.
    Box(
        modifier = if (state.type == GalleryItemType.VIDEO) {
            modifier.clickable { onClick() }
        } else {
            modifier
        },
    ) {
        // The framed look adds side padding and rounded clipping. Video frames get a dark fill
        // that matches the player background, while photos stay transparent behind the image.
        val itemModifier = if (framed) {
            Modifier
                .padding(horizontal = Dimens.size4x)
                .background(
                    color = if (state.type == GalleryItemType.VIDEO) {
                        greyscale900
                    } else {
                        transparent
                    },
                    shape = RoundedCornerShape(Dimens.size4x),
                )
                .clip(RoundedCornerShape(Dimens.size4x))
        } else {
            Modifier
        }

        when (state.type) {
            GalleryItemType.VIDEO -> {
                // Video gets the framed modifier followed by the caller's modifier. Its tap flips
                // the local play state here instead of calling onClick.
                VideoItemView(
                    modifier = itemModifier.then(modifier),
                    state = state,
                    isPlaying = isVideoPlaying,
                    onClick = { isVideoPlaying = !isVideoPlaying },
                )
            }

            else -> {
                // Photos get only the framed modifier, because ImageItemView fills the box itself.
                ImageItemView(
                    state = state,
                    onClick = onClick,
                    modifier = itemModifier,
                )
            }
        }
    }

    // Keyed on the item type, so it runs again only when the type changes. A non-video item never
    // sets the flag, so isVideoPlaying stays false for photos.
    LaunchedEffect(state.type) {
        if (state.type == GalleryItemType.VIDEO) {
            isVideoPlaying = true
        }
    }
}
/**
 * Plays one muted, looping video under a custom Compose overlay. The URL is videoMp4 when present,
 * otherwise a video URL generated from cloudinaryId at quality 70. The player listener drives the
 * loading and error flags, and the caller's isPlaying drives play and pause. The centre button
 * shows pause bars while playing and a play icon otherwise, and it hides itself three seconds
 * after being shown during playback.
 */
@Composable
private fun VideoItemView(
    modifier: Modifier,
    state: GalleryItemState,
    isPlaying: Boolean,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Starts true, so the spinner covers the view until the listener reports a state other than
    // buffering. When there is no URL, no player is built and this flag keeps its starting value.
    var isLoading by remember { mutableStateOf(true) }
    // Set only by onPlayerError and never cleared while this view stays composed. It keeps the
    // error overlay shown, the control overlay hidden and the play calls below blocked.
    var hasError by remember { mutableStateOf(false) }
    // True means the centre play/pause button is drawn. A tap while it is hidden only shows it
    // again; a tap while it is shown toggles playback.
    var controlsVisible by remember { mutableStateOf(true) }

    // Получаем URL видео
    val videoUrl = state.sources?.videoMp4.orEmpty()
    // A null sources object or a null id becomes an empty string here.
    val cloudinaryVideoId = state.sources?.cloudinaryId ?: ""

    // Keyed on the id, so the URL builder runs again only when the id changes, not on every
    // recomposition. A null result from generate becomes an empty string.
    val cloudinaryVideoUrl = remember(cloudinaryVideoId) {
        MediaManager.get().url()
            .resourcType("video")
            .publicId(cloudinaryVideoId)
            .transformation(
                Transformation<Transformation<*>>()
                    .quality(70)
            )
            .generate() ?: ""
    }

    // A direct MP4 link wins, and the generated URL is used only when videoMp4 is null or empty.
    // For example, videoMp4 "a.mp4" gives "a.mp4" whatever cloudinaryId holds.
    val finalVideoUrl = videoUrl.ifEmpty { cloudinaryVideoUrl }

    // Создаем ExoPlayer
    val exoPlayer = remember(finalVideoUrl) {
        // Keyed on finalVideoUrl, so a new URL builds a new player and the DisposableEffect below
        // releases the old one. An empty URL gives null, and every later use goes through safe
        // calls.
        if (finalVideoUrl.isNotEmpty()) {
            ExoPlayer.Builder(context).build().apply {
                val mediaItem = MediaItem.fromUri(finalVideoUrl)
                setMediaItem(mediaItem)
                // prepare starts loading at once, and playWhenReady then starts playback as soon
                // as enough is buffered. Volume 0 mutes it, and REPEAT_MODE_ONE loops the single
                // item without end.
                prepare()
                playWhenReady = true
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ONE

                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Any state other than buffering clears the spinner, including ready, idle
                        // and ended.
                        isLoading = playbackState == Player.STATE_BUFFERING
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // Clearing isLoading here lets the error overlay show without the spinner
                        // on top of it, since each overlay checks its own flag.
                        hasError = true
                        isLoading = false
                    }
                })
            }
        } else {
            null
        }
    }

    // Управляем воспроизведением
    LaunchedEffect(isPlaying) {
        // Runs on each change of isPlaying. After an error it pauses even when isPlaying is true,
        // so a failed player is never asked to play.
        exoPlayer?.let {
            if (isPlaying && !hasError) {
                it.play()
            } else {
                it.pause()
            }
        }
    }

    // Ждем, пока видео буферизируется
    LaunchedEffect(isLoading, isPlaying) {
        // A second chance to start playback. If isPlaying was already true while buffering, play
        // is called again once isLoading turns false.
        if (!isLoading && isPlaying && !hasError) {
            exoPlayer?.play()
        }
    }
    // Keyed on the player, so this runs when the player is replaced or the view leaves
    // composition. It stops and releases the player.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer?.stop()
            exoPlayer?.release()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Видео плеер
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {

                    // The factory runs only once per view, so the update lambda below reassigns
                    // the player when remember builds a new one.
                    player = exoPlayer
                    // Built-in controls are off, and the overlay below draws the only play/pause
                    // control.
                    useController = false
                    keepScreenOn = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            },
            update = { view -> view.player = exoPlayer },
            modifier = Modifier
                .fillMaxSize()
                .background(greyscale900),
        )

        // Loader поверх видео когда буферизирует
        if (isLoading) {
            // Dimmed spinner overlay shown while the player reports buffering.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        greyscale900.copy(alpha = 0.7f),
                        shape = RoundedCornerShape(12.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = greyscale0,
                    strokeWidth = 3.dp,
                )
            }
        }

        // Показываем ошибку если видео не загрузилось
        if (hasError) {
            // Error overlay with an icon and a message. hasError also keeps the control overlay
            // below from appearing.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        greyscale900.copy(alpha = 0.7f),
                        shape = RoundedCornerShape(12.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_play),
                        contentDescription = "Error",
                        modifier = Modifier.size(48.dp),
                        tint = greyscale0,
                    )
                    Text(
                        text = stringResource(R.string.advert_video_playback_error),
                        color = greyscale0,
                        style = MaterialTheme.appTypography.caption,
                    )
                }
            }
        }
        // Если видео загружено без ошибок - показываем кнопку управления
        if (!isLoading && !hasError) {
            // The control overlay appears only when the player is neither buffering nor failed.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // A 100dp tap target, larger than the 64dp circle, with no ripple. Taps here are
                // handled by this box, not by the outer clickable in MediaItemView.
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // The first tap after auto-hide only brings the button back. The next
                            // tap calls onClick, which the caller uses to flip isPlaying.
                            if (!controlsVisible) {
                                controlsVisible = true
                            } else {
                                onClick()
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    if(controlsVisible) {
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .background(greyscale900.copy(alpha = 0.7f), shape = CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // While playing, two rounded 8×24dp bars form a pause glyph; otherwise
                            // a play icon is drawn.
                            if (isPlaying) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(width = 8.dp, height = 24.dp)
                                            .background(
                                                greyscale0,
                                                shape = RoundedCornerShape(2.dp),
                                            ),
                                    )
                                    Box(
                                        modifier = Modifier
                                            .size(width = 8.dp, height = 24.dp)
                                            .background(
                                                greyscale0,
                                                shape = RoundedCornerShape(2.dp),
                                            ),
                                    )
                                }
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_play),
                                    contentDescription = "Play",
                                    modifier = Modifier.size(Dimens.iconSizeL),
                                    tint = greyscale0,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Restarts whenever isPlaying or controlsVisible changes, and pausing cancels the pending
    // delay, so the button stays visible while paused. For example, playback starts with the
    // button shown, and 3000 ms later it hides. A tap shows it again and starts another 3000 ms
    // wait.
    LaunchedEffect(isPlaying, controlsVisible) {
        if (isPlaying && controlsVisible) {
            // Даем 3 секунды на просмотр кнопок
            kotlinx.coroutines.delay(3000)
            controlsVisible = false
        }
    }
}


/**
 * Chooses a layout by gallery size: a placeholder for no items, one framed item for a single
 * entry, and a horizontal row otherwise. onImageClick gets the index of the tapped item.
 * onScrollRight is reported at most once each time the multi-item row enters composition.
 */
@Composable
private fun MediaGallery(
    gallery: List<GalleryItemState>,
    onImageClick: (Int) -> Unit,
    onScrollRight: () -> Unit = {},
) {
    when {
        // Если галерея пуста, показываем placeholder
        gallery.isEmpty() -> {
            // The empty placeholder keeps the same 280dp height as the other layouts, so the
            // blocks below sit at the same place.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x)
                    .height(280.dp)
                    .background(
                        color = MaterialTheme.colorScheme.textSecondary.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(12.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_image_fill),
                    contentDescription = "No media",
                    modifier = Modifier.size(Dimens.iconSizeXXL),
                    tint = MaterialTheme.colorScheme.textSecondary,
                )
            }
        }
        // Если только одно фото или видео, показываем на всю ширину
        gallery.size == 1 -> {
            // A single item is framed and always reports index 0.
            MediaItemView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp),
                state = gallery.first(),
                framed = true,
                onClick = { onImageClick(0) },
            )
        }
        // Если элементов несколько, показываем горизонтальный список
        else -> {
            val listState = rememberLazyListState()
            // Remembered only within this branch, so the scroll event is sent at most once. If the
            // gallery leaves the multi-item case, this flag is dropped and the event can fire
            // again later.
            var hasScrolledRight by remember { mutableStateOf(false) }

            // Отслеживаем скролл вправо
            LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
                // Keyed on both index and offset, so it reruns during scrolling, but only the
                // first visible index counts. Scrolling within item 0 keeps the index at 0 and
                // sends nothing. Once item 1 becomes the first visible item, the index is 1, which
                // is greater than 0, so the event fires and the flag blocks any repeat.
                if (!hasScrolledRight && listState.firstVisibleItemIndex > 0) {
                    hasScrolledRight = true
                    onScrollRight()
                }
            }

            LazyRow(
                modifier = Modifier
                    .height(280.dp)
                    .padding(top=16.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            ) {
                // Items are keyed by id, so ids must be unique within the gallery, since lazy
                // lists reject duplicate keys. Each item takes the parent's full width, so one
                // item fills the visible row. The index passed to onImageClick is the item's
                // position in gallery.
                itemsIndexed(gallery, key = { _, item -> item.id }) { index, item ->
                    MediaItemView(
                        modifier = Modifier.fillParentMaxWidth(),
                        state = item,
                        onClick = { onImageClick(index) },
                    )
                }
            }
        }
    }
}

/**
 * Outlined button drawn in the brand colour, with a cube icon and a label. Its whole padded area
 * is clickable.
 */
@Composable
private fun VirtualTourButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = MaterialTheme.colorScheme.brandColor()

    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = color,
                shape = RoundedCornerShape(16.dp),
            )
            .clickable { onClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cube_focus),
                contentDescription = "Virtual Tour",
                modifier = Modifier.size(20.dp),
                tint = color,
            )

            Text(
                text = stringResource(R.string.ad_component_virtual_tour),
                color = color,
                style = MaterialTheme.appTypography.body1.medium,
            )
        }
    }
}

/**
 * Stacks its children in a fixed order: gallery, statistics, price, description and the optional
 * tour button. The coroutine scope and clipboard taken here are shared with PricingSection, so
 * both copy actions run in one scope tied to this composition.
 */
@Composable
fun AdvertHeaderBlock(
    state: AdvertHeaderBlockState,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    // setClipEntry is a suspend call, so copying needs a scope. This one is cancelled when the
    // block leaves composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.backgroundPrimary,
                RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp),
            ),
    ) {
        // A gallery tap opens the full-screen viewer at the tapped index. The first scroll to the
        // right is reported with the tag "gallery".
        MediaGallery(
            gallery = state.gallery,
            onImageClick = { index -> onEvent(AdvertDetailRedesignEvent.OnImageFullScreenShow(true, index)) },
            onScrollRight = { onEvent(AdvertDetailRedesignEvent.OnScrollingRight("gallery")) },
        )
        StatisticsRow(
            stats = state.stats,
        )
        PricingSection(
            scope = scope,
            clipboard = clipboard,
            price = state.price
        )
        // Tapping copies the description. Lines beyond state.description.maxLines are cut with an
        // ellipsis on screen, but the full text is what gets copied.
        Text(
            modifier = Modifier
                .clickable {
                    scope.launch {
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("", state.description.text)))
                    }
                    // The toast shows at once, without waiting for the launched copy to finish.
                    // Its text is the copied-message string, a space, and then the description.
                    Toast.makeText(context, context.getString(R.string.ad_has_been_copied) + " " + state.description.text, Toast.LENGTH_SHORT)
                        .show()
                }
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
            ,
            text = state.description.text,
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = state.description.maxLines,
            style = MaterialTheme.appTypography.h3,
        )
        // The tour button is composed only when a tour link is present.
        if (state.virtualTour != null) {
            // The link opens with ACTION_VIEW. NEW_TASK is set on the intent, which lets it start
            // from a context that is not an activity.
            VirtualTourButton(
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.virtualTour))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            )
        }
    }
}

/**
 * Loads the preview URL with Coil, cropped to fill its box and faded in. Loading and error show
 * the same grey placeholder with an image icon, and a null src or preview gives an empty string as
 * the request data.
 */
@Composable
private fun ImageItemView(
    state: GalleryItemState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val imageUrl = state.src?.preview ?: ""

    // The click modifier covers the whole image area, placeholders included.
    SubcomposeAsyncImage(
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .clickable { onClick() },
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        loading = {
            Box(
                modifier = Modifier
                    .fillMaxSize() // Заполняет все доступное пространство
                    .background(greyscale400),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_image_fill),
                    contentDescription = "Ошибка загрузки изображения",
                    tint = MaterialTheme.colorScheme.textSecondary,
                    modifier = Modifier.size(48.dp),
                )
            }
        },
        error = {
            Box(
                modifier = Modifier
                    .fillMaxSize() // Заполняет все доступное пространство
                    .background(greyscale400),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_image_fill),
                    contentDescription = "Ошибка загрузки изображения",
                    tint = MaterialTheme.colorScheme.textSecondary,
                    modifier = Modifier.size(48.dp),
                )
            }
        },
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows a main price row with an optional struck-through old price, then a line of extras.
 * useSalary switches the main value to salary when salary is not empty. It also draws the extras
 * in large bold primary text instead of a secondary caption. Tapping the main price copies it.
 */
@Composable
fun PricingSection(
    scope: CoroutineScope,
    clipboard: Clipboard,
    price: PriceState,
    useSalary: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        val context = LocalContext.current
        // main price row
        val mainPrice = if (useSalary && price.salary.isNotEmpty()) price.salary else price.price
        // An empty main value hides the whole row, old price included. For example, with useSalary
        // true, salary "" and price "100", the row shows "100". With useSalary false, price is
        // always used.
        if (mainPrice.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .clickable {
                            // Copies through the shared scope, and the toast below shows without
                            // waiting for the copy.
                            scope.launch {
                                clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("", mainPrice)))
                            }
                            Toast.makeText(context, context.getString(R.string.ad_has_been_copied) + " " + mainPrice, Toast.LENGTH_SHORT)
                                .show()
                        },
                    text = mainPrice,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h2.bold,
                )
                // The old price is drawn only inside the main row, so it never shows without a
                // main price.
                if (price.oldPrice.isNotEmpty()) {
                    Text(
                        text = price.oldPrice,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.body1,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }
        }

        // extras row if present
        if (price.extras.isNotEmpty()) {
            // Extras are joined with a middle dot, so ["3 rooms", "80 m²"] becomes "3 rooms · 80
            // m²".
            val line = price.extras.joinToString(" · ")
            val style = if (useSalary) MaterialTheme.appTypography.h2.bold else MaterialTheme.appTypography.caption
            val color = if (useSalary) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary
            Text(
                text = line,
                style = style,
                color = color,
            )
        }
    }
}

/**
 * Draws view and favourite counts as plain numbers on the left and the publish time on the right,
 * all in secondary colours.
 */
@Composable
fun StatisticsRow(
    stats: StatsState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size4x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Views
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_visibility),
                contentDescription = "Views",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary,
            )

            Text(
                text = "${stats.views}", // Просто число
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption,
            )
        }

        // Favorites
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_favorite),
                contentDescription = "Favorites",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary,
            )

            Text(
                text = "${stats.favoritesCount}", // Просто число
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption,
            )
        }

        // Время публикации
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The enclosing row takes the leftover width through weight 1, and this spacer pushes
            // the clock icon and the time to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.ic_clock),
                contentDescription = "Time",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.iconSecondary,
            )

            Text(
                text = stats.published,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}
