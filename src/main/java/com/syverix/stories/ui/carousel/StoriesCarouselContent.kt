package com.syverix.stories.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import co.touchlab.kermit.Logger
import coil3.compose.AsyncImage
import com.syverix.palette.borderDefault
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textWhiteApplied
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.ui.viewer.StoryViewerEffect
import com.syverix.stories.ui.viewer.StoryViewerEvent
import com.syverix.stories.ui.viewer.StoryViewerScreen
import com.syverix.stories.ui.viewer.StoryViewerViewModel

/** Размер квадратной карточки. */
private val CardSize = 90.dp

private val CardShape = RoundedCornerShape(16.dp)

/** Толщина контурного бордера карточки. */
private val BorderWidth = 2.dp

/** Высота блока-градиента на изображении. */
private val GradientHeight = 37.dp

// Логгер для perf-маркеров карусели.
internal val perfLog = Logger.withTag("StoriesPerf")

/** Детерминированная fallback-градиентная пара на stableId; используется как фон
 *  за AsyncImage и как показанный контент, пока превью грузится/не подгрузилось. */
private val storyFallbackPalette = listOf(
    Color(0xFF4F8AD9) to Color(0xFF1F4D8E),
    Color(0xFF5BC0BE) to Color(0xFF21897E),
    Color(0xFFE08D63) to Color(0xFF9F4E2B),
    Color(0xFF8E70C6) to Color(0xFF49327E),
    Color(0xFFD96A8E) to Color(0xFF8C3357),
    Color(0xFFE7B547) to Color(0xFF9C7515),
)

/**
 * Одна карточка-story. Квадратная рамка 90dp с картинкой, градиентом внизу
 * и подписью поверх градиента. Unseen — `colorScheme.textPrimaryLink`; seen
 * — `colorScheme.borderDefault`.
 */
@Composable
internal fun StoryCard(
    item: StoryItem,
    isSeen: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Счётчик рекомпозиций карточки; логируется на каждом проходе композиции.
    val recomposeCount = remember { mutableIntStateOf(0) }
    // SideEffect runs once after each committed composition of this card. The counter is read and
    // written only inside this block, never during composition, so incrementing it does not
    // trigger another recomposition.
    SideEffect {
        recomposeCount.intValue++
        perfLog.d {
            "event=storycard_recompose|id=${item.id}|count=${recomposeCount.intValue}|isSeen=$isSeen"
        }
    }
    val borderColor: Color = if (isSeen) {
        MaterialTheme.colorScheme.borderDefault
    } else {
        MaterialTheme.colorScheme.textPrimaryLink
    }
    // The clip comes before clickable so the ripple stays inside the rounded shape. The border is
    // drawn on top of the inner layer, which is inset by BorderWidth.
    Box(
        modifier = modifier
            .size(CardSize)
            .clip(CardShape)
            .border(BorderWidth, borderColor, CardShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Внутренний слой картинки: inset на BorderWidth чтобы бордер оставался
        // снаружи. Радиус внутренней формы вычитает BorderWidth → углы
        // визуально совпадают с внешним радиусом бордера.
        //
        // FallbackBrush идёт позади AsyncImage — пока превью грузится или
        // не подгрузилось, юзер видит градиент вместо пустой плитки.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(BorderWidth)
                .clip(RoundedCornerShape(16.dp - BorderWidth)),
            contentAlignment = Alignment.TopStart,
        ) {
            // This is drawn first so the loaded image covers it completely. With Crop, no fallback
            // shows around a loaded picture.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(storyFallbackBrush(item.id)),
            )
            AsyncImage(
                model = item.previewImageUrl,
                contentDescription = item.title,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("home_stories_card_${item.id}_image"),
                // Логирует смену состояния загрузки картинки.
                onState = { state ->
                    perfLog.d { "event=img_state|id=${item.id}|state=${state::class.simpleName}" }
                },
                // Crop заполняет карточку без полей.
                contentScale = ContentScale.Crop,
            )
            // Оверлейный градиент: transparent → black@0.8, стартует с
            // CardSize − GradientHeight.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.8f),
                            ),
                            startY = with(LocalDensity.current) { (CardSize - GradientHeight).toPx() },
                        ),
                    )
                    .testTag("home_stories_card_${item.id}_gradient"),
            )
        }
        // This is a sibling of the image layer and is drawn after it, so the title stays above the
        // gradient. Its 4dp padding is measured from the outer card edge, which includes the 2dp
        // border.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            // Up to two lines of 11sp fit inside the gradient area, and any longer title ends in
            // an ellipsis.
            Text(
                text = item.title,
                modifier = Modifier.testTag("home_stories_card_${item.id}_title"),
                color = textWhiteApplied,
                fontSize = 9.sp,
                lineHeight = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

/** Детерминированный выбор пары из [storyFallbackPalette] через `hashCode`
 *  по id. Стабилен между перерисовками того же item. */
private fun storyFallbackBrush(storyId: String): Brush {
    // Taking the remainder before abs keeps the index in 0..5 for any hash, including
    // Int.MIN_VALUE. For example, a hashCode of -7 gives -7 % 6 = -1 and abs gives 1.
    // String.hashCode depends only on the characters, so one id always gets the same pair.
    val pair = storyFallbackPalette[kotlin.math.abs(storyId.hashCode() % storyFallbackPalette.size)]
    return Brush.verticalGradient(listOf(pair.first, pair.second))
}

/**
 * Публичный carousel-composable. Читает состояние через `viewModel.state`.
 * Ничего не рендерит, если stories пуст, ошибка загрузки или пустое состояние.
 *
 * При клике на story: эмитит [StoriesCarouselEvent.StoryClicked]; на
 * [StoriesCarouselEffect.OpenStoryViewer] открывается `Dialog` с `StoryViewerScreen`.
 *
 * @param viewModel VM секции карусели.
 * @param viewerViewModel VM просмотрщика, опционален — если не предоставлен,
 *   просмотрщик не открывается.
 * @param onLink обратный вызов для перехода по ссылке.
 */
@Composable
public fun StoriesCarouselContent(
    viewModel: StoriesCarouselViewModel,
    viewerViewModel: StoryViewerViewModel? = null,
    modifier: Modifier = Modifier,
    onLink: ((String) -> Unit)? = null,
) {
    val state by viewModel.state.collectAsState()
    // This is plain remember, so the flag resets to false whenever this composable leaves
    // composition.
    var showViewer by remember { mutableStateOf(false) }

    // Подписка на effects просмотрщика — только если он предоставлен.
    if (viewerViewModel != null) {
        // The collector restarts if a different viewer instance is passed. It is cancelled when
        // viewerViewModel becomes null, because this branch leaves composition.
        LaunchedEffect(viewerViewModel) {
            viewerViewModel.effect.collect { effect ->
                when (effect) {
                    is StoryViewerEffect.NavigateByDeeplink -> {
                        showViewer = false // закрываем viewer перед навигацией
                        viewerViewModel.pendingDeepLink.value?.let { link ->
                            onLink?.invoke(link)
                            viewerViewModel.consumeDeepLink()
                        }
                    }
                    is StoryViewerEffect.CloseViewer -> showViewer = false
                    is StoryViewerEffect.MarkStoryAsSeen -> {
                        // Seen ids come back through the carousel VM into state.seenStoryIds,
                        // which switches the card border colour.
                        viewModel.onStoryViewed(effect.storyId)
                    }
                }
            }
        }
    }

    // Подписка на card-click Effects: передаём stories и индекс в просмотрщик
    // и показываем диалог.
    LaunchedEffect(viewModel) {
        // Only viewModel is the key, so this collector keeps using the viewerViewModel captured
        // when it was launched. If viewerViewModel is null at that moment, OpenStoryViewer effects
        // are consumed and dropped.
        viewModel.effect.collect { effect ->
            when (effect) {
                is StoriesCarouselEffect.OpenStoryViewer -> {
                    if (viewerViewModel != null) {
                        // The stories are set before Init so that initialStoryIndex refers to this
                        // list.
                        viewerViewModel.setStories(effect.stories)
                        viewerViewModel.onEvent(
                            StoryViewerEvent.Init(effect.initialStoryIndex),
                        )
                        showViewer = true
                    }
                }
            }
        }
    }

    // Карусель рендерится только при непустом списке без ошибки.
    if (state.stories.isNotEmpty() && !state.isError && !state.isEmpty) {
        val stories = state.stories
        @Suppress("NoLaunchInCompose")
        LaunchedEffect(stories) {
            viewModel.onEvent(StoriesCarouselEvent.CarouselVisible)
        }
        StoriesCarousel(
            stories = state.stories,
            seenStoryIds = state.seenStoryIds,
            onStoryClick = { storyId, index ->
                viewModel.onEvent(StoriesCarouselEvent.StoryClicked(storyId, index))
            },
            modifier = modifier
                .fillMaxWidth()
                .testTag("home_stories_carousel"),
        )
    }

    // Viewer dialog — показывается, если VM доступна и флаг выставлен.
    if (showViewer && viewerViewModel != null) {
        Dialog(
            onDismissRequest = {
                viewerViewModel.onEvent(StoryViewerEvent.Close(closeType = "back"))
                showViewer = false
            },
            properties = storyViewerDialogProperties(),
        ) {
            StoryViewerScreen(
                viewModel = viewerViewModel,
                onClose = { viewerViewModel.onEvent(StoryViewerEvent.Close(closeType = "button")) },
                onDeepLink = { deepLink ->
                    viewerViewModel.onEvent(StoryViewerEvent.CtaClicked(deeplink = deepLink, ctaText = ""))
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Private carousel body — рендерит LazyRow из [StoryCard].
 */
@Composable
private fun StoriesCarousel(
    stories: List<StoryItem>,
    seenStoryIds: Set<String>,
    onStoryClick: (storyId: String, index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Perf-маркер при входе карусели в композицию.
    DisposableEffect(Unit) {
        // This logs only once, when the carousel enters composition. Later changes to the sizes
        // are not logged.
        perfLog.d {
            "event=carousel_compose|stories_n=${stories.size}|seen_n=${seenStoryIds.size}"
        }
        // Nothing needs releasing; DisposableEffect requires an onDispose block.
        onDispose { }
    }
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
            // Keys must be unique, and a duplicate story.id in the list fails the LazyRow. The
            // index passed on click is the item's position in the current list.
            itemsIndexed(
                items = stories,
                key = { _, story -> story.id },
            ) { index, story ->
                val isSeen = story.id in seenStoryIds
                StoryCard(
                    item = story,
                    isSeen = isSeen,
                    onClick = { onStoryClick(story.id, index) },
                    modifier = Modifier.testTag("home_stories_card_${story.id}"),
                )
            }
    }
}
