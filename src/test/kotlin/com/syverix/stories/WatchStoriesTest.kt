/*
 * Builds the stories repository and UI component with KmpStoriesModule's providers, feeding them
 * singletons taken from the app's Hilt graph, then drives the carousel and viewer view models
 * directly. The carousel loads the list. The viewer is given that list, started at index 0 and
 * tapped through every slide, after which it emits MarkStoryAsSeen. The test passes that id to the
 * carousel, which records it in the repository's viewed storage. awaitMain turns the main looper,
 * where the view models do their work.
 */
package com.syverix.stories

import com.syverix.featuretoggles.FeatureToggle
import tj.somon.somontj.awaitMain
import com.syverix.stories.ui.viewer.StoryViewerEffect
import com.syverix.stories.ui.viewer.StoryViewerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.di.module.KmpStoriesModule
import tj.somon.somontj.fromAppProvider
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.setFeatureFlags

/**
 * Job 105: the stories carousel, which no screen joins yet, built as KmpStoriesModule provides it on
 * the app's HTTP client: it loads the stories from the app's stories host (the stand-in), the viewer
 * plays one to its end, and it is remembered as viewed.
 */
@RunWith(RobolectricTestRunner::class)
class WatchStoriesTest {
    private val server = BackendServer().start().servesTheApp().proxiesTheAppsHosts()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun storiesLoadAndAStoryWatchedToTheEndIsKeptAsViewed() {
        setFeatureFlags(mapOf(FeatureToggle.PostHog.StoriesCarousel.key to "test"))
        val context = RuntimeEnvironment.getApplication()
        // The data component gets the app's OkHttp client from its Hilt provider field, so
        // requests go out as the app sends them.
        val repository = KmpStoriesModule.provideStoriesRepository(
            KmpStoriesModule.provideStoriesDataComponent(
                fromAppProvider("okhttpClientProvider"), KmpStoriesModule.provideStoriesViewedStorage(context), KmpStoriesModule.provideStoriesCacheStorage(context),
            ),
        )
        val ui = KmpStoriesModule.provideStoriesUiComponent(
            repository,
            KmpStoriesModule.provideStoriesFeatureFlagProvider(fromAppProvider("featureToggleProviderImplProvider")),
            KmpStoriesModule.provideStoriesAnalyticsTracker(fromAppGraph("eventTracker")),
        )
        val carousel = ui.carouselViewModel
        awaitMain { !carousel.state.value.isLoading }
        val stories = carousel.state.value.stories
        assertEquals(listOf("Transport", "Real estate", "Jobs", "Electronics"), stories.map { it.title })

        val viewer = ui.viewerViewModel
        viewer.setStories(stories)
        viewer.onEvent(StoryViewerEvent.Init(0))
        val story = viewer.state.value.currentStory!!
        val effects = mutableListOf<StoryViewerEffect>()
        // The collector starts before the taps and runs on the Unconfined dispatcher, so each
        // effect is appended on the thread that emits it and none emitted during TapNext is
        // missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewer.effect.collect { effects += it } }
        // One TapNext for each slide: the last tap moves past the story's final slide.
        repeat(story.slides.size) { viewer.onEvent(StoryViewerEvent.TapNext) }
        awaitMain { effects.any { it is StoryViewerEffect.MarkStoryAsSeen } }
        collector.cancel()
        val seen = effects.filterIsInstance<StoryViewerEffect.MarkStoryAsSeen>().first()
        assertEquals(story.id, seen.storyId)
        carousel.onStoryViewed(seen.storyId)
        // getViewedStoryIds suspends, so each poll blocks on it while the looper lets the
        // carousel's write land.
        awaitMain { runBlocking { story.id in repository.getViewedStoryIds() } }
        assertTrue(story.id in carousel.state.value.seenStoryIds)
        // Loading the carousel also filled the repository's cache.
        assertNotNull(runBlocking { repository.getCachedStories() })
    }
}
