/*
 * Backs a stories carousel screen by keeping one StateFlow of carousel state and a Channel of
 * one-shot effects. At construction a single load coroutine merges stored viewed IDs, shows cached
 * stories at once, and calls the network only when the cache is missing or older than its TTL. UI
 * events enter through onEvent: visibility goes to analytics, and a click goes to analytics, adds
 * the ID to seenStoryIds and emits an effect that opens the viewer. onStoryViewed sits outside
 * onEvent and persists a view. A second coroutine logs each state emission, compared with the one
 * before it.
 */
package com.syverix.stories.ui.carousel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.domain.usecase.GetCachedStoriesUseCase
import com.syverix.stories.domain.usecase.GetStoriesUseCase
import com.syverix.stories.domain.usecase.GetViewedStoryIdsUseCase
import com.syverix.stories.domain.usecase.MarkStoryViewedUseCase

import kotlin.time.Clock

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the mobile stories carousel section.
 *
 * Lifecycle:
 * 1. Construction → [init] calls [loadStories] immediately.
 * 2. [onEvent] dispatches UI events respecting MVI contract.
 *
 * Cache-first strategy:
 * 1. Immediately show cached data (if any) — `isLoading = false`.
 * 2. If TTL expired → fetch fresh data in background.
 * 3. On fresh data → update state.
 */
class StoriesCarouselViewModel(
    private val getStoriesUseCase: GetStoriesUseCase,
    private val getCachedStoriesUseCase: GetCachedStoriesUseCase,
    private val getViewedStoryIdsUseCase: GetViewedStoryIdsUseCase,
    private val markStoryViewedUseCase: MarkStoryViewedUseCase,
    private val storiesRepository: StoriesRepository,
    private val featureFlagProvider: StoriesFeatureFlagProvider,
    private val analyticsTracker: StoriesAnalyticsTracker,
    private val nowMs: () -> Long = { Clock.System.now().toEpochMilliseconds() },
) : ViewModel() {

    // Every writer goes through update, which re-applies its lambda on contention, so the load
    // coroutine and click handlers each add to seenStoryIds by union instead of overwriting it.
    private val _state = MutableStateFlow(StoriesCarouselState())
    val state: StateFlow<StoriesCarouselState> = _state.asStateFlow()

    // A default Channel has no buffer, so send suspends until a collector takes the effect; this
    // is why sends happen inside launch, and receiveAsFlow hands each effect to only one
    // collector.
    private val _effect = Channel<StoriesCarouselEffect>()
    val effect = _effect.receiveAsFlow()

    // Running load job; a new load is skipped while it is still active
    private var loadJob: Job? = null

    init {
      loadStories()

        // DEBUG perf instrumentation: logs every state emission.
        viewModelScope.launch {
            val logger = Logger.withTag("StoriesPerf")
            // StateFlow replays its current value first, so the first log line compares that value
            // with itself and reports nothing changed unless state moved in between.
            var previous = _state.value

            _state.collect { current ->
                logger.d {
                    buildString {
                        append("event=state_emit")
                        // Compares by reference, so a new list with equal contents still reads as
                        // changed, for example when fresh data replaces identical cached stories.
                        append("|stories_changed=").append(previous.stories !== current.stories)
                        append("|seen_changed=").append(previous.seenStoryIds != current.seenStoryIds)
                        append("|loading=").append(current.isLoading)
                        append("|isError=").append(current.isError)
                        append("|stories_n=").append(current.stories.size)
                        append("|seen_n=").append(current.seenStoryIds.size)
                    }
                }
                previous = current
            }
        }

    }

    fun onEvent(event: StoriesCarouselEvent) {
        when (event) {
            is StoriesCarouselEvent.CarouselVisible -> onCarouselVisible()
            is StoriesCarouselEvent.StoryClicked -> onStoryClicked(event.storyId, event.position)
        }
    }

    // ---- Private handlers ----

    private fun loadStories() {
        // loadStories is called only from init, so the flag is read once; when it is off, no job
        // starts and the carousel stays empty.
        if (!featureFlagProvider.isStoriesEnabled) {
            _state.update {
                it.copy(
                    isLoading = false,
                    stories = emptyList(),
                    isEmpty = true,
                )
            }
            return
        }

        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {

        // 1. Load viewed story IDs
        val viewedIds = getViewedStoryIdsUseCase()

        // 2. Load cached data
        val cachedData = getCachedStoriesUseCase()

        // 3. Compute cache freshness
        val cacheTimestamp = storiesRepository.getCacheTimestampMs()
        // Example: with a null config or a cacheTtlSec of 0 or less, the TTL is 300 s. Because the
        // check below is strict, a cache written 299 999 ms ago is fresh and one written 300 000
        // ms ago is stale.
        val ttlSec = cachedData?.config?.cacheTtlSec?.takeIf { it > 0 } ?: 300
        // A missing cache timestamp counts as stale, so cached stories are shown and a fetch still
        // runs.
        val isCacheFresh = cachedData != null &&
            cacheTimestamp != null &&
            (nowMs() - cacheTimestamp) < ttlSec * 1000L

        // Cached stories appear with isLoading false even when stale; the fetch below replaces
        // them later.
        if (cachedData != null) {
            _state.update {
                it.copy(
                    isLoading = false,
                    stories = cachedData.stories,
                    seenStoryIds = it.seenStoryIds + viewedIds,
                    uiTexts = cachedData.uiTexts,
                    apiConfig = cachedData.config,
                    isError = false,
                    isEmpty = cachedData.stories.isEmpty(),
                )
            }
        } else {
            // With nothing cached, the spinner shows, but viewed IDs are still merged so seen
            // markers are ready when stories arrive.
            _state.update {
                it.copy(isLoading = true, seenStoryIds = it.seenStoryIds + viewedIds, isError = false)
            }
        }

        // A fresh cache ends the job here without any network call.
        if (isCacheFresh) return@launch

        // 4. Fetch fresh data in background
        val result = getStoriesUseCase()
        if (result.isSuccess) {
            // A success holding null ends the load the same way a failure does.
            val freshData = result.getOrNull() ?: run {
                // isError is set only when no cache was shown, so stale cached stories stay
                // visible without an error state.
                _state.update { it.copy(isLoading = false, isError = cachedData == null) }
                return@launch
            }
            // seenStoryIds is left untouched, so views recorded while the fetch was running
            // survive the refresh.
            _state.update {
                it.copy(
                    isLoading = false,
                    stories = freshData.stories,
                    uiTexts = freshData.uiTexts,
                    apiConfig = freshData.config,
                    isError = false,
                    isEmpty = freshData.stories.isEmpty(),
                )
            }
        } else {
            _state.update {
                it.copy(
                    isLoading = false,
                    isError = cachedData == null,
                )
            }
            // Se temos cache, stories já foram mostrados acima — stale-after-error OK
            if (cachedData != null) {
                Logger.withTag("Stories").w { "Stale-after-error: keeping cached stories after API failure" }
            }
        }
        }
    }

    private fun onCarouselVisible() {
        val current = _state.value
        val stories = current.stories
        // Nothing is reported while the list is empty, such as before the first load or when the
        // feature is off.
        if (stories.isEmpty()) return

        // Example: with 3 stories and 2 of their IDs in seenStoryIds, allSeen is false and
        // hasUnseen is reported as true.
        val allSeen = stories.all { it.id in current.seenStoryIds }
        analyticsTracker.trackCarouselView(
            storiesCount = stories.size,
            hasUnseen = !allSeen,
            project = "stories",
        )
    }

    private fun onStoryClicked(storyId: String, position: Int) {
        val currentStories = _state.value.stories
        // Matches by ID, not by position; position only goes to analytics, and a click on an ID no
        // longer in the list does nothing.
        val clickedIndex = currentStories.indexOfFirst { it.id == storyId }
        if (clickedIndex == -1) return

        val story = currentStories[clickedIndex]
        // Read before the update below, so analytics records whether the story had been seen
        // before this click.
        val wasSeen = storyId in _state.value.seenStoryIds
        analyticsTracker.trackStoryOpen(
            storyId = story.id,
            storyTitle = story.title,
            position = position,
            isSeen = wasSeen,
            project = "stories",
        )

        _state.update {
            it.copy(seenStoryIds = it.seenStoryIds + storyId)
        }
        // The effect carries the same list snapshot used to find clickedIndex, so the index stays
        // valid even if state is replaced later.
        viewModelScope.launch {
            _effect.send(
                StoriesCarouselEffect.OpenStoryViewer(
                    stories = currentStories,
                    initialStoryIndex = clickedIndex,
                )
            )
        }
    }

    // Marks the story seen in state at once, then persists it in a viewModelScope coroutine, which
    // is cancelled along with the ViewModel.
    fun onStoryViewed(storyId: String) {
        _state.update { it.copy(seenStoryIds = it.seenStoryIds + storyId) }
        viewModelScope.launch {
            markStoryViewedUseCase(storyId)
        }
    }
}
