package com.syverix.stories

import android.content.Context
import tj.somon.somontj.awaitMain
import com.syverix.stories.data.di.StoriesDataComponent
import com.syverix.stories.data.di.create
import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import com.syverix.stories.ui.di.StoriesUiComponent
import com.syverix.stories.ui.di.create
import com.syverix.stories.ui.viewer.StoryViewerEffect
import com.syverix.stories.ui.viewer.StoryViewerEvent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.di.module.SharedPrefsStoriesCacheStorage
import tj.somon.somontj.di.module.SharedPrefsStoriesViewedStorage
import java.lang.reflect.Proxy

/** Job 105: the carousel loads stories, the viewer plays one to its end, and it is remembered as viewed. */
@RunWith(RobolectricTestRunner::class)
class WatchStoriesTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun storiesLoadAndAStoryWatchedToTheEndIsKeptAsViewed() {
        val context = RuntimeEnvironment.getApplication()
        val client = HttpClient(OkHttp) {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
        }
        val data = StoriesDataComponent::class.create(
            client,
            StoriesNetworkConfig(baseUrl = "http://127.0.0.1:${server.httpPort}/", showcase = "ja"),
            SharedPrefsStoriesViewedStorage(context.getSharedPreferences("stories_viewed", Context.MODE_PRIVATE)),
            SharedPrefsStoriesCacheStorage(context.getSharedPreferences("stories_cache", Context.MODE_PRIVATE)),
        )
        val repository = data.storiesRepository
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoriesAnalyticsTracker::class.java)) { _, _, _ -> null }
            as StoriesAnalyticsTracker
        val ui = StoriesUiComponent::class.create(repository, object : StoriesFeatureFlagProvider {
            override val isStoriesEnabled = true
        }, tracker)
        val carousel = ui.carouselViewModel
        awaitMain { !carousel.state.value.isLoading }
        val stories = carousel.state.value.stories
        assertTrue(stories.isNotEmpty())

        val viewer = ui.viewerViewModel
        viewer.setStories(stories)
        viewer.onEvent(StoryViewerEvent.Init(0))
        val story = viewer.state.value.currentStory!!
        val effects = mutableListOf<StoryViewerEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewer.effect.collect { effects += it } }
        repeat(story.slides.size) { viewer.onEvent(StoryViewerEvent.TapNext) }
        awaitMain { effects.any { it is StoryViewerEffect.MarkStoryAsSeen } }
        collector.cancel()
        val seen = effects.filterIsInstance<StoryViewerEffect.MarkStoryAsSeen>().first()
        assertEquals(story.id, seen.storyId)
        carousel.onStoryViewed(seen.storyId)
        awaitMain { runBlocking { story.id in repository.getViewedStoryIds() } }
        assertTrue(story.id in carousel.state.value.seenStoryIds)
        assertNotNull(runBlocking { repository.getCachedStories() })
    }
}
