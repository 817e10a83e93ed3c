/*
 * Renders a full-screen story viewer in Compose, driven entirely by the state collected from the
 * view model. Every user action and the end of each slide's timer are sent to `viewModel.onEvent`;
 * the screen never changes the story or slide index itself. The progress `Animatable`, both
 * `LaunchedEffect`s and the gesture detectors are keyed on `currentStoryIndex` and
 * `currentSlideIndex`. So when the view model moves to another slide, progress resets to zero,
 * prefetching and the timer restart, and gesture tracking begins again. When the media is wider
 * than the screen, flipped copies of the image fill the empty bands above and below it.
 */
package com.syverix.stories.ui.viewer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.textWhiteApplied
import kotlinx.coroutines.withContext

/**
 * Composable для полноэкранного просмотра историй.
 *
 * Управляет анимацией прогресс-бара через Compose [Animatable]
 * и делегирует события в [StoryViewerViewModel].
 *
 * @param onClose callback закрытия экрана.
 * @param onDeepLink callback deep-link.
 * @param modifier Modifier для внешнего layout.
 */
@Composable
fun StoryViewerScreen(
    viewModel: StoryViewerViewModel,
    onClose: () -> Unit,
    onDeepLink: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomposes on every emission, so each new index, pause flag or story list flows straight
    // into the keys and branches below.
    val state by viewModel.state.collectAsState()
    // Holds the system bar insets as padding. The top value offsets the progress overlay and the
    // bottom value offsets the CTA overlay.
    val statusBarHeight = WindowInsets.systemBars.asPaddingValues()

    // Returning here, before any effect is set up, means that with no current story or slide
    // nothing is drawn, no timer runs and no events are sent.
    val currentStory = state.currentStory ?: return
    val currentSlide = state.currentSlide ?: return

    // Converts to milliseconds as a Long, e.g. a `durationSec` of 5 gives 5000.
    val durationMs = currentSlide.durationSec * 1000L

    // Animatable для прогресс-бара, сбрасывается при смене слайда
    val progress = remember(state.currentStoryIndex, state.currentSlideIndex) {
        // A new Animatable starting at 0 is created only when either index changes. Toggling pause
        // keeps the same instance and its reached value, and the remaining-time calculation below
        // depends on that.
        Animatable(0f)
    }

    val context = LocalContext.current
    // `AsyncImage` loads through the same singleton loader by default, so images fetched here are
    // found in its cache when their slide appears.
    val imageLoader = SingletonImageLoader.get(context)

    // Предзагрузка медиа для следующих слайдов
    LaunchedEffect(state.currentStoryIndex, state.currentSlideIndex) {
        // Only the returned URLs are requested. Requests are enqueued without waiting, so this
        // effect finishes right away.
        val nextSlideUrls = nextSlidesToPrefetch(
            stories = state.stories,
            currentStoryIndex = state.currentStoryIndex,
            currentSlideIndex = state.currentSlideIndex,
        )
        nextSlideUrls.forEach { url ->
            val request = ImageRequest.Builder(context)
                .data(url)
                .build()
            imageLoader.enqueue(request)
        }
    }

    // Анимация прогресс-бара и авто-переход по её завершении
    LaunchedEffect(state.currentStoryIndex, state.currentSlideIndex, state.isPaused) {
        // Sent every time this effect restarts. Because `isPaused` is a key, that includes each
        // pause and each resume, not only the first display of a slide.
        viewModel.onEvent(StoryViewerEvent.SlideVisible)

        if (!state.isPaused) {
            // Resumes from where the bar stopped, e.g. 5000 ms at progress 0.4 leaves 3000 ms. The
            // minimum of 1 keeps the tween duration positive when progress is already at 1.
            val remainingMs = ((1f - progress.value) * durationMs).toLong().coerceAtLeast(1)
            // Replaces the context's duration scale with 1. A reduced or zero system animation
            // scale would otherwise shorten the timer or end it at once, and the slide would
            // auto-advance immediately.
            withContext(FullMotionDurationScale) {
                // When a key changes, this effect is cancelled and `animateTo` stops where it is,
                // so the line after it never runs for that slide.
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = remainingMs.toInt(),
                        easing = LinearEasing,
                    ),
                )
            }
            // Reached only if the animation ran to 1 without being cancelled.
            viewModel.onEvent(StoryViewerEvent.AutoAdvance)
        }
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("story_viewer"),
    ) {
        // Width over height in dp, e.g. 360×800 gives 0.45.
        val containerRatio = maxWidth.value / maxHeight.value
        // Reset to 0 for each new URL, so the fill bands below stay hidden until this image has
        // loaded and reported its size.
        var mediaAspectRatio by remember(currentSlide.mediaUrl) { mutableFloatStateOf(0f) }
        // The fraction of the container height left empty on each side by Fit scaling. For
        // example, a square image (ratio 1) in a 0.45 container gives (1 − 0.45) / 2 = 0.275,
        // which is 220 of 800 dp above and below.
        val bgScale = if (mediaAspectRatio > 0 && mediaAspectRatio > containerRatio) {
            (1f - (containerRatio / mediaAspectRatio)) / 2f
        } else 0f

        // Главное медиа
        AsyncImage(
            model = currentSlide.mediaUrl,
            contentDescription = currentSlide.overlayText ?: currentStory.title,
            modifier = Modifier.fillMaxSize().testTag("story_viewer_media_image"),
            contentScale = ContentScale.Fit,
            onState = { state ->
                if (state is AsyncImagePainter.State.Success) {
                    // Checking `height > 0` skips painters with zero or unspecified size, because
                    // comparisons with NaN are false.
                    val size = state.painter.intrinsicSize
                    if (size.height > 0f) mediaAspectRatio = size.width / size.height
                }
            },
        )

        // Зеркальное заполнение пустых полей сверху и снизу
        if (bgScale > 0f) {
            // With `bgScale` 0.275 this gives (0.5 − 0.275) × 6 = 1.35. It is the number of layer
            // heights each copy is shifted.
            val stretchFactor = (0.5f - bgScale) * 6f
            
            // ТОП (Зеркалим медиа)
            AsyncImage(
                model = currentSlide.mediaUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // The negative scale flips the copy vertically and stretches it five times
                        // around the layer's centre. The translation then moves it up by
                        // `stretchFactor` heights.
                        scaleY = -5f
                        translationY = -size.height * stretchFactor
                    },
                contentScale = ContentScale.Fit,
            )
            
            // НИЗ (Зеркалим медиа)
            AsyncImage(
                model = currentSlide.mediaUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // The same flipped and stretched copy, shifted down by the same amount.
                        scaleY = -5f
                        translationY = size.height * stretchFactor
                    },
                contentScale = ContentScale.Fit,
            )
        }

        // Жесты: свайп вниз закрывает экран, тап слева/справа переключает слайд,
        // долгое нажатие отправляет LongPressStart/LongPressEnd.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(state.currentStoryIndex, state.currentSlideIndex) {
                    // Lives for as long as this pointer block runs and is cleared at each drag
                    // start. Downward drags add positive amounts, so only a net downward drag of
                    // more than 80 dp closes the screen; upward drags never do.
                    var totalDragY = 0f
                    val swipeThresholdPx = 80.dp.toPx()
                    detectVerticalDragGestures(
                        onDragStart = { totalDragY = 0f },
                        onDragEnd = {
                            if (totalDragY > swipeThresholdPx) {
                                // Only reports the close, tagged "swipe". Leaving the screen is up
                                // to the event handling.
                                viewModel.onEvent(StoryViewerEvent.Close(closeType = "swipe"))
                            }
                        },
                        onVerticalDrag = { _, dragAmount ->
                            totalDragY += dragAmount
                        },
                    )
                }
                .pointerInput(state.currentStoryIndex, state.currentSlideIndex) {
                    // Runs next to the drag detector on the same Box. Keying it on the indices
                    // restarts it on every slide change, which drops any press in progress.
                    detectTapGestures(
                        onLongPress = { viewModel.onEvent(StoryViewerEvent.LongPressStart) },
                        onPress = {
                            tryAwaitRelease()
                            viewModel.onEvent(StoryViewerEvent.LongPressEnd)
                        },
                        onTap = { offset ->
                            if (offset.x < size.width / 3f) {
                                // Taps in the left third go back, e.g. on a 1080 px wide box any x
                                // below 360 px; all other taps go forward.
                                viewModel.onEvent(StoryViewerEvent.TapPrevious)
                            } else {
                                viewModel.onEvent(StoryViewerEvent.TapNext)
                            }
                        },
                    )
                },
        )

        // ——— Градиент сверху под Progress/Close ———
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.6f),
                            Color.Transparent,
                        ),
                    ),
                ),
        )

        // ——— Верхний оверлей: Progress + Close ———
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    top = statusBarHeight.calculateTopPadding() + 8.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Progress segments
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("story_viewer_progress"),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Draws one segment per slide. Reading `progress.value` here makes the row
                // recompose on every animation frame, so the current segment's fill tracks the
                // timer.
                currentStory.slides.forEachIndexed { index, _ ->
                    val widthFraction = when {
                        // Earlier slides show full, the current slide shows its live progress, and
                        // later slides stay empty.
                        index < state.currentSlideIndex -> 1f
                        index == state.currentSlideIndex -> progress.value
                        else -> 0f
                    }

                    // The dim 2 dp track. `weight(1f)` splits the row width equally between
                    // segments after the 4 dp gaps.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(2.dp)
                            .clip(RoundedCornerShape(1.dp))
                            .background(Color.White.copy(alpha = 0.3f))
                            .testTag("story_viewer_progress_segment_$index"),
                    ) {
                        // The white fill covers `widthFraction` of its track's width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(widthFraction)
                                .height(2.dp)
                                .background(Color.White),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Кнопка закрытия (X)
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The 48 dp circle is the touch target. The padding comes after `clickable`, so
                // the whole circle reacts to taps while the drawn icon takes the inner 24 dp.
                Icon(
                    imageVector = ArrowsAndActions24.icClose,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Reports the close, tagged "button", in the same way as the swipe
                            // close.
                            viewModel.onEvent(StoryViewerEvent.Close(closeType = "button"))
                        }
                        .padding(12.dp)
                        .testTag("story_viewer_close_btn"),
                    tint = Color.White
                )
            }
        }

        // ——— Нижний оверлей: Оверлей-текст + CTA ———
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.7f),
                        ),
                    ),
                )
                .padding(
                    start = 16.dp,
                    top = 48.dp,
                    end = 16.dp,
                    bottom = statusBarHeight.calculateBottomPadding() + 32.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Оверлей-текст по центру
            currentSlide.overlayText?.let { overlayText ->
                Text(
                    text = overlayText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .testTag("story_viewer_overlay_text"),
                    color = textWhiteApplied,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }

            // CTA-кнопка (если есть)
            val ctaText = currentSlide.ctaText
            // Copying these into local vals lets the compiler treat them as non-null after the
            // check below and inside the click lambda.
            val ctaDeeplink = currentSlide.ctaDeeplink

            // The button is shown only when both the label and the deeplink are present; if either
            // is missing, only the overlay text appears.
            if (ctaText != null && ctaDeeplink != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White)
                        .clickable {
                            // Passes both values to the view model. No navigation happens in this
                            // composable.
                            viewModel.onEvent(
                                StoryViewerEvent.CtaClicked(
                                    deeplink = ctaDeeplink,
                                    ctaText = ctaText,
                                )
                            )
                        }
                        .testTag("story_viewer_cta_btn"),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = ctaText,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * [MotionDurationScale] с полной длительностью (scaleFactor = 1.0).
 * Переопределяет системный масштаб длительности анимаций для таймера авто-перехода через [Animatable].
 */
private object FullMotionDurationScale : MotionDurationScale {
    /**
     * A factor of 1 keeps the tween at exactly the `remainingMs` computed above.
     */
    override val scaleFactor: Float = 1f
}
