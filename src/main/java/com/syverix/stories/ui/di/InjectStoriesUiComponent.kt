/*
 * Wires the three constructor dependencies through the base class's provide functions to build the
 * carousel and viewer view models. Both properties are getters with no backing field, so every
 * read builds a fresh view model.
 */
package com.syverix.stories.ui.di

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.ui.carousel.StoriesCarouselViewModel
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import com.syverix.stories.ui.viewer.StoryViewerViewModel

/**
 * Реализация DI-parent для stories-ui; создаётся через [create].
 */
public class InjectStoriesUiComponent public constructor(
    storiesRepository: StoriesRepository,
    featureFlagProvider: StoriesFeatureFlagProvider,
    analyticsTracker: StoriesAnalyticsTracker,
) : StoriesUiComponent(
    storiesRepository = storiesRepository,
    featureFlagProvider = featureFlagProvider,
    analyticsTracker = analyticsTracker,
) {
    /**
     * Each read creates four new use cases, all wrapping the same repository, and also passes that
     * repository straight to the view model.
     */
    override val carouselViewModel: StoriesCarouselViewModel
        get() = provideCarouselViewModel(
            getStoriesUseCase = provideGetStoriesUseCase(storiesRepository),
            getCachedStoriesUseCase = provideGetCachedStoriesUseCase(storiesRepository),
            getViewedStoryIdsUseCase = provideGetViewedStoryIdsUseCase(storiesRepository),
            markStoryViewedUseCase = provideMarkStoryViewedUseCase(storiesRepository),
            storiesRepository = storiesRepository,
            featureFlagProvider = featureFlagProvider,
            analyticsTracker = analyticsTracker,
        )

    /**
     * The viewer needs only the analytics tracker and is also rebuilt on each read.
     */
    override val viewerViewModel: StoryViewerViewModel
        get() = provideViewerViewModel(analyticsTracker)
}
