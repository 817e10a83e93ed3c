/*
 * Wires the stories feature into the app: the app's OkHttp client is wrapped in a Ktor client that
 * feeds a data component, and the repository taken from that component is combined with a
 * feature-flag provider and an analytics tracker to build the UI component. Viewed story ids and
 * cached stories are kept in two separate private SharedPreferences files, and both stores must
 * exist before the data component is built. The objects are built in this order: stores, data
 * component, repository, then UI component. A private repository wrapper serves fixed stub stories
 * and passes cache and viewed-state calls on to a real repository.
 */
package tj.somon.somontj.di.module

import android.content.Context

import co.touchlab.kermit.Logger

import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.stories.data.di.StoriesDataComponent
import com.syverix.stories.data.di.create as createStoriesDataComponent
import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.model.StoriesConfig
import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.model.StoriesUiTexts
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import com.syverix.stories.ui.di.StoriesUiComponent
import com.syverix.stories.ui.di.create as createStoriesUiComponent

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

import timber.log.Timber

import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.StoriesAnalyticsTrackerImpl

/**
 * Holds no mutable state. The only thing it keeps is the lazily built Json instance, which every
 * data component created here shares.
 */
object KmpStoriesModule {

    /**
     * ignoreUnknownKeys lets the server add fields without breaking parsing. isLenient accepts
     * loosely formatted JSON such as unquoted strings. coerceInputValues replaces a null or
     * unknown enum value with the property's default when the property is non-null and has one.
     * The instance is built on the first provideStoriesDataComponent call.
     */
    private val storiesJson by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
    }

    /**
     * Each call builds a new HttpClient and a new component. Nothing here caches them, so callers
     * get separate instances on repeated calls.
     */
    fun provideStoriesDataComponent(
        okHttpClient: OkHttpClient,
        viewedStorage: StoriesViewedStorage,
        cacheStorage: StoriesCacheStorage,
    ): StoriesDataComponent {
        val httpClient = HttpClient(OkHttp) {
            engine {
                // Reusing the app's OkHttpClient means its interceptors, timeouts and connection
                // pool also apply to stories requests.
                preconfigured = okHttpClient
            }
            // With expectSuccess, any non-2xx response throws an exception instead of being
            // returned, so HTTP errors reach the data layer as failures rather than as bodies.
            expectSuccess = true
            install(ContentNegotiation) {
                json(storiesJson)
            }
            // NONE keeps request and response bodies out of the log under the "KtorStories" tag.
            install(Logging) {
                // Forwards Ktor's log lines to Kermit at debug level under a fixed tag.
                logger = object : io.ktor.client.plugins.logging.Logger {
                    override fun log(message: String) {
                        Logger.d("KtorStories") { message }
                    }
                }
                level = LogLevel.NONE
            }
        }

        val normalizedBaseUrl = "https://stories.example".trimEnd('/') + "/"
        val config = StoriesNetworkConfig(
            baseUrl = normalizedBaseUrl,
            showcase = "ja",
        )

        // The create function is imported under an alias because the UI component's create has the
        // same name. It builds the component from the client, config and both stores.
        return StoriesDataComponent::class.createStoriesDataComponent(
            httpClient,
            config,
            viewedStorage,
            cacheStorage,
        )
    }

    fun provideStoriesViewedStorage(context: Context): StoriesViewedStorage {
        // Each store uses its own preferences file, so clearing one does not touch the other.
        // MODE_PRIVATE limits access to this app.
        val prefs = context.getSharedPreferences("stories_viewed", Context.MODE_PRIVATE)
        return SharedPrefsStoriesViewedStorage(prefs)
    }

    fun provideStoriesCacheStorage(context: Context): StoriesCacheStorage {
        val prefs = context.getSharedPreferences("stories_cache", Context.MODE_PRIVATE)
        return SharedPrefsStoriesCacheStorage(prefs)
    }

    /**
     * Exposes the repository that the given data component holds, so it can be injected on its
     * own.
     */
    fun provideStoriesRepository(dataComponent: StoriesDataComponent): StoriesRepository {
        return dataComponent.storiesRepository
    }

    fun provideStoriesFeatureFlagProvider(
        featureToggleProvider: FeatureToggleProvider,
    ): StoriesFeatureFlagProvider {
        // The getter queries the toggle on every read rather than once at creation, so a changed
        // experiment value is seen the next time the flag is read.
        return object : StoriesFeatureFlagProvider {
            override val isStoriesEnabled: Boolean
                get() = featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.StoriesCarousel)
        }
    }

    fun provideStoriesAnalyticsTracker(
        eventTracker: EventTracker,
    ): StoriesAnalyticsTracker {
        // Adapts the app's EventTracker to the tracker interface the stories UI expects.
        return StoriesAnalyticsTrackerImpl(eventTracker)
    }

    fun provideStoriesUiComponent(
        storiesRepository: StoriesRepository,
        featureFlagProvider: StoriesFeatureFlagProvider,
        analyticsTracker: StoriesAnalyticsTracker,
    ): StoriesUiComponent {
        // Uses the aliased create, and receives the same repository instance that was passed in
        // here.
        return StoriesUiComponent::class.createStoriesUiComponent(
            storiesRepository,
            featureFlagProvider,
            analyticsTracker,
        )
    }

    // Returns fixed stub stories; every other call goes to [delegate].
    private class DebugStoriesRepositoryWrapper(
        private val delegate: StoriesRepository,
    ) : StoriesRepository {
        /**
         * Never calls the delegate or the network and always succeeds, so load errors cannot occur
         * through this path.
         */
        override suspend fun getStories(): Result<StoriesData> {
            Timber.d("Debug: returning stub stories data immediately")
            return Result.success(debugStoriesData())
        }
        /**
         * Cache, cache timestamp and viewed ids still come from the delegate, so they can describe
         * different data than the stub returned by getStories.
         */
        override suspend fun getCachedStories(): StoriesData? =
            delegate.getCachedStories()
        override suspend fun getCacheTimestampMs(): Long? =
            delegate.getCacheTimestampMs()
        override suspend fun markStoryViewed(storyId: String) =
            delegate.markStoryViewed(storyId)
        override suspend fun getViewedStoryIds(): Set<String> =
            delegate.getViewedStoryIds()

        /**
         * Builds five stories with sortOrder 1 to 5 and one or two slides each; every slide lasts
         * 5 seconds, matching defaultSlideDurationSec. One slide has no call-to-action text or
         * link. The UI texts contain {count}, {title}, {current} and {total} placeholders.
         * cacheTtlSec of 300 is five minutes.
         */
        private fun debugStoriesData(): StoriesData {
            return StoriesData(
                stories = listOf(
                    StoryItem(
                        id = "debug_1",
                        title = "Весенняя акция",
                        previewImageUrl = "https://picsum.photos/seed/story1/144/144",
                        sortOrder = 1,
                        slides = listOf(
                            StorySlideItem(
                                mediaUrl = "https://picsum.photos/seed/slide1a/1080/1920",
                                mediaType = "image",
                                posterUrl = null,
                                overlayText = "Скидка 30% на продвижение",
                                ctaText = "Купить пакет",
                                ctaDeeplink = "lc://packages/",
                                durationSec = 5,
                            ),
                            StorySlideItem(
                                mediaUrl = "https://picsum.photos/seed/slide1b/1080/1920",
                                mediaType = "image",
                                posterUrl = null,
                                overlayText = "Успейте воспользоваться!",
                                ctaText = "Подать объявление",
                                ctaDeeplink = "lc://postAd/",
                                durationSec = 5,
                            ),
                        ),
                    ),
                    StoryItem(
                        id = "debug_2",
                        title = "Мои объявления",
                        previewImageUrl = "https://picsum.photos/seed/story2/144/144",
                        sortOrder = 2,
                        slides = listOf(
                            StorySlideItem(
                                mediaUrl = "https://picsum.photos/seed/slide2a/1080/1920",
                                mediaType = "image",
                                posterUrl = null,
                                overlayText = "Управляйте объявлениями",
                                ctaText = "Мои объявления",
                                ctaDeeplink = "lc://myAds/",
                                durationSec = 5,
                            ),
                        ),
                    ),
                    StoryItem(
                        id = "debug_3",
                        title = "Настройки",
                        previewImageUrl = "https://picsum.photos/seed/story3/144/144",
                        sortOrder = 3,
                        slides = listOf(
                            StorySlideItem(
                                mediaUrl = "https://picsum.photos/seed/slide3a/1080/1920",
                                mediaType = "image",
                                posterUrl = null,
                                overlayText = "Настройте приложение под себя",
                                ctaText = "Настройки",
                                ctaDeeplink = "lc://settings/",
                                durationSec = 5,
                            ),
                        ),
                    ),
                    StoryItem(
                        id = "debug_4",
                        title = "Сообщения",
                        previewImageUrl = "https://picsum.photos/seed/story4/144/144",
                        sortOrder = 4,
                        slides = listOf(
                            StorySlideItem(
                                mediaUrl = "https://picsum.photos/seed/slide4a/1080/1920",
                                mediaType = "image",
                                posterUrl = null,
                                overlayText = "Проверьте входящие",
                                ctaText = "Сообщения",
                                ctaDeeplink = "lc://messages",
                                durationSec = 5,
                            ),
                            StorySlideItem(
                                mediaUrl = "https://picsum.photos/seed/slide4b/1080/1920",
                                mediaType = "image",
                                posterUrl = null,
                                overlayText = "Быстрая связь с продавцами",
                                ctaText = null,
                                ctaDeeplink = null,
                                durationSec = 5,
                            ),
                        ),
                    ),
                    StoryItem(
                        id = "debug_5",
                        title = "Оплата",
                        previewImageUrl = "https://picsum.photos/seed/story5/144/144",
                        sortOrder = 5,
                        slides = listOf(
                            StorySlideItem(
                                mediaUrl = "https://picsum.photos/seed/slide5a/1080/1920",
                                mediaType = "image",
                                posterUrl = null,
                                overlayText = "История платежей",
                                ctaText = "Платежи",
                                ctaDeeplink = "lc://payments/",
                                durationSec = 5,
                            ),
                        ),
                    ),
                ),
                uiTexts = StoriesUiTexts(
                    storiesCarouselLabel = "Stories, {count} элементов",
                    storiesLoading = "Загрузка Stories",
                    storyViewerLabel = "Просмотр сторис {title}",
                    storyProgressLabel = "Слайд {current} из {total}",
                    storyCloseLabel = "Закрыть",
                    storyLoadError = "Не удалось загрузить контент",
                    storyUnviewedLabel = "не просмотрено",
                    storyViewedLabel = "просмотрено",
                ),
                config = StoriesConfig(defaultSlideDurationSec = 5, cacheTtlSec = 300),
            )
        }
    }
}
