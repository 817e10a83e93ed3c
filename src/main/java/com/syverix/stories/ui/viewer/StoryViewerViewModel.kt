/*
 * The view model runs a story player. It keeps the current story and slide in a state flow, turns
 * viewer events into navigation, and sends one-off effects (mark seen, close, navigate) through a
 * shared flow. setStories must come before Init, because onInit returns on an empty list and every
 * navigation step reads the list and currentStory. Taps, auto-advance and close all go through
 * navigateToSlide, moveToNextStory or moveToPreviousStory. Two monotonic time marks, a
 * viewed-slide counter and a one-second job are shared across these methods and feed the analytics
 * calls.
 */
package com.syverix.stories.ui.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.model.StoryItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

/**
 * ViewModel для плеера историй.
 *
 * Управляет навигацией по сторис и слайдам,
 * паузой/возобновлением, tap-навигацией, аналитикой.
 */
class StoryViewerViewModel(
    private val analyticsTracker: StoriesAnalyticsTracker,
) : ViewModel() {

    private val _state = MutableStateFlow(StoryViewerState())
    val state: StateFlow<StoryViewerState> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is dropped. With a collector, up to
     * 5 effects queue before emit suspends its launched coroutine.
     */
    private val _effect = MutableSharedFlow<StoryViewerEffect>(
        extraBufferCapacity = 5
    )
    val effect: Flow<StoryViewerEffect> = _effect

    private val _pendingDeepLink = MutableStateFlow<String?>(null)
    val pendingDeepLink: StateFlow<String?> = _pendingDeepLink.asStateFlow()

    /**
     * Очищает [pendingDeepLink] после успешной навигации.
     */
    fun consumeDeepLink() {
        _pendingDeepLink.value = null
    }

    /** Отметки времени для отслеживания длительности просмотра истории и слайда. */
    private val timeSource = TimeSource.Monotonic
    /**
     * The story mark is reset by onInit and moveToNextStory, and is read for story_complete and
     * story_close durations. The slide mark is reset only by onSlideVisible and is read by
     * onTapNext to detect a skip.
     */
    private var storyViewStartMark: ValueTimeMark = timeSource.markNow()
    private var slideEnteredMark: ValueTimeMark = timeSource.markNow()
    /**
     * Only the slide-view job increments this count. onInit and moveToNextStory reset it, and
     * onClose reports it.
     */
    private var slidesViewedCount = 0
    private var slideViewJob: Job? = null

    /**
     * Устанавливает список историй.
     */
    fun setStories(stories: List<StoryItem>) {
        // Only the list changes here; indices and the current story stay as they were until Init.
        _state.update { it.copy(stories = stories) }
    }

    fun onEvent(event: StoryViewerEvent) {
        when (event) {
            is StoryViewerEvent.Init -> onInit(event.initialStoryIndex)
            is StoryViewerEvent.TapNext -> onTapNext()
            is StoryViewerEvent.TapPrevious -> onTapPrevious()
            is StoryViewerEvent.CtaClicked -> onCtaClicked(
                event.deeplink,
                event.ctaText
            )

            is StoryViewerEvent.Close -> onClose(event.closeType)
            is StoryViewerEvent.LongPressStart -> _state.update {
                it.copy(isPaused = true)
            }

            is StoryViewerEvent.LongPressEnd -> _state.update {
                it.copy(isPaused = false)
            }

            is StoryViewerEvent.AutoAdvance -> onAutoAdvance()
            is StoryViewerEvent.SlideVisible -> onSlideVisible()
        }
    }

    // ── Private logic ───────────────────────────────────────────────

    private fun onInit(initialStoryIndex: Int) {
        val stories = _state.value.stories
        if (stories.isEmpty()) return

        // The index is clamped into range. With 3 stories, 5 becomes 2 and -1 becomes 0. lastIndex
        // is at least 0 because the list was checked for being empty.
        val validIndex = initialStoryIndex.coerceIn(0, stories.lastIndex)
        val story = stories[validIndex]
        // A story with no slides leaves currentSlide null, so onSlideVisible returns and no view
        // timer starts.
        val firstSlide = story.slides.firstOrNull()

        storyViewStartMark = timeSource.markNow()
        slidesViewedCount = 0

        _state.update {
            it.copy(
                currentStoryIndex = validIndex,
                currentSlideIndex = 0,
                currentStory = story,
                currentSlide = firstSlide,
                isPaused = false,
                isLoading = false,
                errorMessage = null,
            )
        }
    }

    private fun onTapNext() {
        val s = _state.value
        val story = s.currentStory ?: return
        val nextSlideIndex = s.currentSlideIndex + 1

        // Trigger slide_skip if next tapped before 1 second
        val slideElapsed = slideEnteredMark.elapsedNow().inWholeMilliseconds
        // A next-tap 400 ms after onSlideVisible cancels the pending job, so the slide is logged
        // as a skip and not as a view. AutoAdvance also comes through here.
        if (slideElapsed < 1000) {
            slideViewJob?.cancel()
            analyticsTracker.trackSlideSkip(
                storyId = story.id,
                slideIndex = s.currentSlideIndex,
                project = "stories",
            )
        }

        // With 3 slides and index 2, next is 3, which is not less than 3, so the story ends.
        if (nextSlideIndex < story.slides.size) {
            navigateToSlide(s.currentStoryIndex, nextSlideIndex)
        } else {
            moveToNextStory()
        }
    }

    private fun onTapPrevious() {
        val s = _state.value
        val prevSlideIndex = s.currentSlideIndex - 1

        // From slide 0 the viewer moves to the previous story at its first slide, not its last. On
        // the first story the tap does nothing.
        if (prevSlideIndex >= 0) {
            navigateToSlide(s.currentStoryIndex, prevSlideIndex)
        } else {
            moveToPreviousStory()
        }
    }

    /**
     * Called when a slide is visually rendered. Starts the 1-second timer
     * for slide_view tracking.
     */
    private fun onSlideVisible() {
        val s = _state.value
        val story = s.currentStory ?: return
        val slide = s.currentSlide ?: return

        slideEnteredMark = timeSource.markNow()

        // Cancel previous job (in case it was still running)
        slideViewJob?.cancel()

        // Start new 1-second timer for slide_view
        slideViewJob = viewModelScope.launch {
            // The job captured s and slide at launch, so it reports the slide index it started
            // with even if state changes. Cancelling it within the second skips both the counter
            // and the event.
            delay(1000)
            slidesViewedCount++
            analyticsTracker.trackSlideView(
                storyId = story.id,
                slideIndex = s.currentSlideIndex,
                slideType = slide.mediaType,
                project = "stories",
            )
        }
    }

    private fun onAutoAdvance() {
        // AutoAdvance может прийти если пользователь нажал Pause — проверяем
        if (_state.value.isPaused) return
        // Auto-advance reuses the tap path, so an advance arriving under a second after
        // onSlideVisible also counts as a skip.
        onTapNext()
    }

    private fun moveToNextStory() {
        val s = _state.value
        val nextStoryIndex = s.currentStoryIndex + 1

        // Check if moving to end of stories (currentSlideIndex was the last slide before moveToNextStory)
        val isLastSlide = s.currentSlideIndex >= (s.currentStory?.slides?.lastIndex ?: 0)

        // Track story_complete if user just finished the last slide
        if (isLastSlide && s.currentStory != null) {
            // From onTapNext this branch is reached only past the last slide, so isLastSlide holds
            // there. For a story with no slides, lastIndex is -1, and 0 >= -1 is true.
            val duration = storyViewStartMark.elapsedNow().inWholeMilliseconds
            analyticsTracker.trackStoryComplete(
                storyId = s.currentStory.id,
                slidesTotal = s.currentStory.slides.size,
                viewDurationMs = duration,
                project = "stories",
            )
        }

        // Mark current story as seen
        val storyId = s.currentStory?.id
        // The story is marked seen before navigating, whether the viewer moves on or closes.
        if (storyId != null) {
            viewModelScope.launch {
                _effect.emit(StoryViewerEffect.MarkStoryAsSeen(storyId))
            }
        }

        // The timers reset only when a next story exists. At the end CloseViewer is emitted
        // directly, without onClose, so no story_close event is tracked.
        if (nextStoryIndex < s.stories.size) {
            storyViewStartMark = timeSource.markNow()
            slidesViewedCount = 0
            navigateToStory(nextStoryIndex)
        } else {
            // Конец — закрываем
            viewModelScope.launch {
                _effect.emit(StoryViewerEffect.CloseViewer)
            }
        }
    }

    private fun moveToPreviousStory() {
        val s = _state.value
        val prevStoryIndex = s.currentStoryIndex - 1

        if (prevStoryIndex >= 0) {
            // Going back does not reset the story mark or the slide counter.
            navigateToStory(prevStoryIndex)
        }
    }

    private fun navigateToStory(storyIndex: Int) {
        val s = _state.value
        // Indexing is unchecked; both callers check the range first.
        val story = s.stories[storyIndex]
        val firstSlide = story.slides.firstOrNull()

        _state.update {
            it.copy(
                currentStoryIndex = storyIndex,
                currentSlideIndex = 0,
                currentStory = story,
                currentSlide = firstSlide,
            )
        }
    }

    private fun navigateToSlide(storyIndex: Int, slideIndex: Int) {
        // An out-of-range story or slide leaves state unchanged without any signal.
        val story = _state.value.stories.getOrNull(storyIndex) ?: return
        val slide = story.slides.getOrNull(slideIndex) ?: return

        _state.update {
            it.copy(
                currentSlideIndex = slideIndex,
                currentSlide = slide,
            )
        }
    }

    private fun onCtaClicked(deeplink: String, ctaText: String) {
        val current = _state.value
        val story = current.currentStory

        // Track CTA click
        if (story != null) {
            analyticsTracker.trackCtaClick(
                storyId = story.id,
                slideIndex = current.currentSlideIndex,
                ctaText = ctaText,
                ctaDeeplink = deeplink,
                project = "stories",
            )
        }

        // deeplink — только lc://
        if (!deeplink.startsWith("lc://")) return

        // Отмечаем просмотренным и переходим по deeplink
        emitMarkAsSeen(story?.id)
        // The link goes both to pendingDeepLink and to a NavigateByDeeplink effect, so a collector
        // that misses the effect can still read it.
        _pendingDeepLink.value = deeplink
        viewModelScope.launch {
            _effect.emit(StoryViewerEffect.NavigateByDeeplink(deeplink))
        }
    }

    private fun onClose(closeType: String) {
        val story = _state.value.currentStory

        // Track story_close
        if (story != null) {
            // Cancel any pending slide_view timer
            slideViewJob?.cancel()

            // Duration is measured from the story mark set at Init or on entering the story
            // through moveToNextStory.
            val viewDuration = storyViewStartMark.elapsedNow().inWholeMilliseconds
            analyticsTracker.trackStoryClose(
                storyId = story.id,
                slidesViewed = slidesViewedCount,
                slidesTotal = story.slides.size,
                viewDurationMs = viewDuration,
                closeType = closeType,
                project = "stories",
            )
        }

        // This runs even with no current story; emitMarkAsSeen then returns without emitting.
        emitMarkAsSeen(story?.id)

        viewModelScope.launch {
            _effect.emit(StoryViewerEffect.CloseViewer)
        }
    }

    /**
     * A null id emits nothing. Otherwise the effect is sent in its own coroutine, so callers do
     * not wait for it.
     */
    private fun emitMarkAsSeen(storyId: String?) {
        storyId ?: return
        viewModelScope.launch {
            _effect.emit(StoryViewerEffect.MarkStoryAsSeen(storyId))
        }
    }
}
