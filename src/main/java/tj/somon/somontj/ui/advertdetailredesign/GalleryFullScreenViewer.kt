/*
 * Shows a gallery of images and videos in a full-screen dark pager, with a toolbar, a page counter
 * and action buttons for favorite, share and an optional contact channel. GalleryFullScreenViewer
 * owns the pager state and hands each page to ImageFullScreenView or VideoFullScreenView depending
 * on the item type. The image view adds pinch-zoom, and the video view drives a muted, looping
 * ExoPlayer with its own loading, error and play/pause overlays. All actions (back, favorite,
 * share, contact) go back to the caller through callbacks, so this code keeps only UI state such
 * as the current page, playback and control visibility.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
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
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.arrowsandactions.icShare
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.darkScheme
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale900
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appMaterial3Typography
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import kotlinx.coroutines.delay
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType

/**
 * Renders nothing when not visible; otherwise the pager opens at initialPage, and isFavorite and
 * contactType only choose which icons appear in the bottom bar.
 */
@Composable
fun GalleryFullScreenViewer(
    galleryItems: List<GalleryItemState>,
    initialPage: Int = 0,
    onBackPressed: () -> Unit,
    title: String = "",
    isFavorite: Boolean = false,
    contactType: ContactChannelType? = ContactChannelType.UNKNOWN,
    onFavoriteToggle: () -> Unit,
    onShareClick: () -> Unit,
    onContactClick: (ContactChannelType) -> Unit,
    visible: Boolean = true
) {
    // Returning before any remember call means hiding the viewer drops the pager state, so showing
    // it again starts from initialPage rather than the last viewed page.
    if (!visible) {
        return
    }

    // The clamp keeps the start page in range, e.g. initialPage 7 with 5 items becomes 4 and -1
    // becomes 0. It needs at least one item, because for an empty list the range 0..-1 is empty
    // and coerceIn rejects it.
    val pagerState = rememberPagerState(
        initialPage = initialPage.coerceIn(0, galleryItems.lastIndex),
        pageCount = { galleryItems.size }
    )

    // Registered only while the viewer is composed, so the system back gesture closes the viewer
    // through the same callback as the toolbar arrow.
    BackHandler {
        onBackPressed()
    }

    // Forces the dark scheme and app typography for the whole viewer, whatever theme surrounds it.
    MaterialTheme(
        colorScheme = darkScheme,
        typography = appMaterial3Typography()
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppToolbar(
                    title = title,
                    icon = ArrowsAndActions24.IcArrowBackShort,
                    onNavigationIconClick = onBackPressed
                )
            },
            bottomBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows a one-based position, e.g. currentPage 0 of 5 items reads "1/5", and
                    // it updates as the pager settles on a new page.
                    Text(
                        text = "${pagerState.currentPage + 1}/${galleryItems.size}",
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body2.medium
                    )
                    // The weighted spacer pushes every button to the right edge, leaving the
                    // counter alone on the left.
                    Spacer(Modifier.weight(1f))

                    IconButton(
                        onClick = onFavoriteToggle,
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.backgroundSecondary, CircleShape)
                            .padding(2.dp)
                    ) {
                        // The icon switches between filled and outline by isFavorite alone;
                        // toggling relies on the caller passing back the new value.
                        Icon(
                            imageVector = ImageVector.vectorResource(
                                id = if (isFavorite) R.drawable.ic_favorite_fill else R.drawable.ic_favorite
                            ),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.iconPrimary
                        )
                    }

                    Spacer(Modifier.width(8.dp))

                    IconButton(
                        onClick = onShareClick,
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.backgroundSecondary, CircleShape)
                            .padding(2.dp),
                        content = { Icon(ArrowsAndActions24.icShare, contentDescription = null) }
                    )

                    // The contact button is left out for null and for UNKNOWN, so the default
                    // argument shows no contact action.
                    if (contactType != null && contactType != ContactChannelType.UNKNOWN) {
                        Spacer(Modifier.width(8.dp))
                        IconButton(
                            onClick = { onContactClick(contactType) },
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.backgroundSecondary, CircleShape)
                                .padding(2.dp)
                        ) {
                            // Any channel type not listed here, including every type not named in
                            // these branches, gets the call icon.
                            val icRes = when (contactType) {
                                ContactChannelType.CHAT -> R.drawable.ic_chat
                                ContactChannelType.WHATSAPP -> R.drawable.ic_whatsapp
                                ContactChannelType.EMAIL -> R.drawable.ic_email
                                ContactChannelType.CV -> R.drawable.ic_file_cv
                                else -> R.drawable.ic_call
                            }
                            Icon(
                                imageVector = ImageVector.vectorResource(id = icRes),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.iconPrimary
                            )
                        }
                    }
                }
            },
            content = { paddingValues ->
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                ) { page ->
                    val item = galleryItems[page]
                    // Pages next to the current one can be composed while swiping, so the video
                    // page is told whether it is the selected one and can pause when it is not.
                    val isCurrentPage = page == pagerState.currentPage
                    // Every type other than VIDEO is shown as a still image.
                    when (item.type) {
                        GalleryItemType.VIDEO -> {
                            VideoFullScreenView(item, isCurrentPage)
                        }
                        else -> {
                            ImageFullScreenView(item)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Shows one image scaled to fit, with pinch-zoom and pan. While it is zoomed in, horizontal drags
 * pan the image; at normal size they pass through to the pager.
 */
@Composable
private fun ImageFullScreenView(state: GalleryItemState) {
    // Prefers the full-size source and falls back to the preview. With neither, the request gets
    // an empty model and the error slot shows an empty box.
    val original = state.src?.original ?: state.src?.preview ?: ""
    // Zoom state is remembered per page composition, so a page that leaves composition comes back
    // unzoomed.
    val zoomState = rememberZoomState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // Crossfade lets the image fade in when loading finishes instead of appearing all at once.
        val req = ImageRequest.Builder(LocalContext.current)
            .data(original)
            .crossfade(true)
            .build()

        SubcomposeAsyncImage(
            model = req,
            contentDescription = null,
            error = {
                Box(modifier = Modifier.fillMaxSize())
            },
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .zoomable(
                    zoomState = zoomState,
                    scrollGesturePropagation = ScrollGesturePropagation.NotZoomed
                )
        )
    }
}
/**
 * Plays one gallery video, muted and looping, over its poster image. Playback runs only while the
 * user has not paused it, no error has occurred and the page is the current one.
 */
@Composable
private fun VideoFullScreenView(state: GalleryItemState, isVisible: Boolean = true) {
    val context = LocalContext.current
    // Starts as true to match the player's playWhenReady, so the video autoplays and the controls
    // first show the pause bars.
    var isPlaying by remember { mutableStateOf(true) }
    var isLoading by remember { mutableStateOf(true) }
    // Once set by the player listener, nothing here clears it, so the error overlay stays until
    // this composable is recreated.
    var hasError by remember { mutableStateOf(false) }
    var controlsVisible by remember { mutableStateOf(true) }

    val cloudinaryId = state.sources?.cloudinaryId.orEmpty()
    // Builds a Cloudinary video URL at quality 70, recomputed only when the id changes; it is used
    // only when no direct MP4 link exists.
    val cloudUrl = remember(cloudinaryId) {
        MediaManager.get()
            .url()
            .resourcType("video")
            .publicId(cloudinaryId)
            .transformation(Transformation<Transformation<*>>().quality(70))
            .generate()
            .orEmpty()
    }
    val videoMp4 = state.sources?.videoMp4.orEmpty()
    val videoUrl = if (videoMp4.isNotEmpty()) videoMp4 else cloudUrl

    // One player is built per URL; with no URL there is no player, and every later use goes
    // through a null check.
    val player = remember(videoUrl) {
        if (videoUrl.isNotEmpty()) {
            ExoPlayer.Builder(context)
                .build()
                .apply {
                    setMediaItem(MediaItem.fromUri(videoUrl))
                    prepare()
                    playWhenReady = true
                    // Volume 0 mutes the video, and REPEAT_MODE_ONE loops the single item
                    // endlessly.
                    volume = 0f
                    repeatMode = Player.REPEAT_MODE_ONE

                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // Loading is true only while buffering; READY, ENDED and IDLE all
                            // clear the spinner.
                            isLoading = playbackState == Player.STATE_BUFFERING
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            // Clearing isLoading together with the error flag hides the spinner so
                            // the error overlay is not drawn underneath it.
                            hasError = true
                            isLoading = false
                        }
                    })
                }
        } else null
    }

    // Re-runs whenever the user toggles playback or the page gains or loses focus, pausing
    // off-screen videos and resuming the current one.
    LaunchedEffect(isPlaying, isVisible) {
        player?.let {
            if (isPlaying && !hasError && isVisible) it.play() else it.pause()
        }
    }

    // Keyed on the player, so when the URL changes the old instance is released before the new one
    // is used, and the last one is released when the page leaves composition.
    DisposableEffect(player) {
        onDispose { player?.release() }
    }

    // Hides the controls after 3000 ms of playback. If the user pauses within that time, the keys
    // change, the pending delay is cancelled and the controls stay on screen.
    LaunchedEffect(isPlaying, controlsVisible) {
        if (isPlaying && controlsVisible) {
            delay(3000)
            controlsVisible = false
        }
    }

    // Children are stacked in order: poster, video surface, then loading, error or control
    // overlays on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // The poster sits underneath the video surface, so it shows during buffering and stays
        // visible behind the error overlay.
        state.poster?.let { poster ->
            val posterRequest = ImageRequest.Builder(context)
                .data(poster)
                .crossfade(true)
                .build()

            SubcomposeAsyncImage(
                model = posterRequest,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize()
            )
        }

        // The surface is removed on error, which leaves the poster under the error overlay.
        if (videoUrl.isNotEmpty() && !hasError) {
            // The factory runs once; the update block attaches the player again whenever a new
            // instance is remembered for a changed URL.
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).also { view ->
                        view.player = player
                        // The built-in controller is turned off because the play/pause overlay
                        // below handles input.
                        view.useController = false
                        view.keepScreenOn = false
                        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                },
                update = { view -> view.player = player },
                modifier = Modifier.fillMaxSize()
            )
        }

        // The dimmed spinner covers the surface only while buffering and before any error.
        if (isLoading && !hasError) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(greyscale900.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = greyscale0,
                    strokeWidth = 3.dp
                )
            }
        }

        // The play icon is reused as the error graphic above the localized message.
        if (hasError) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(greyscale900.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_play),
                        contentDescription = "Error",
                        modifier = Modifier.size(48.dp),
                        tint = greyscale0
                    )
                    Text(
                        text = stringResource(R.string.advert_video_playback_error),
                        color = greyscale0,
                        style = MaterialTheme.appTypography.caption
                    )
                }
            }
        }

        // Controls appear only once the player is ready and error-free. The dim layer is 0.5 alpha
        // only when paused with controls showing, and transparent otherwise.
        if (!isLoading && !hasError) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(greyscale900.copy(alpha = if (!isPlaying && controlsVisible) 0.5f else 0f)),
                contentAlignment = Alignment.Center
            ) {
                // A remembered interaction source with no indication makes taps in the 100 dp
                // target leave no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // A tap on hidden controls only shows them; otherwise it toggles playback
                            if (!controlsVisible) {
                                controlsVisible = true
                            } else {
                                // With the controls showing, a tap also toggles playback, and the
                                // auto-hide timer restarts because its keys change.
                                isPlaying = !isPlaying
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // When hidden, the button is not composed at all, so the first tap reaches the
                    // surrounding box and only reveals the controls.
                    if (controlsVisible) {
                        IconButton(
                            onClick = {
                                isPlaying = !isPlaying
                            },
                            modifier = Modifier
                                .background(greyscale900.copy(alpha = 0.7f), CircleShape)
                                .size(Dimens.iconSizeXXL)
                        ) {
                            if (isPlaying) {
                                // The pause symbol is drawn as two rounded 8×24 dp bars instead of
                                // a drawable.
                                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                                    Box(modifier = Modifier.size(8.dp, 24.dp).background(greyscale0, CircleShape))
                                    Box(modifier = Modifier.size(8.dp, 24.dp).background(greyscale0, CircleShape))
                                }
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_play),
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
}
