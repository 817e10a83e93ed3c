/*
 * Base for the stories UI dependency graph. It keeps the repository, feature flag provider and
 * analytics tracker as public properties and offers protected factories that a subclass chains
 * together. Use cases are built from a repository, then handed with the shared dependencies to the
 * carousel factory; the viewer factory takes only the tracker.
 */
package com.syverix.stories.ui.di

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.domain.usecase.GetCachedStoriesUseCase
import com.syverix.stories.domain.usecase.GetStoriesUseCase
import com.syverix.stories.domain.usecase.GetViewedStoryIdsUseCase
import com.syverix.stories.domain.usecase.MarkStoryViewedUseCase
import com.syverix.stories.ui.carousel.StoriesCarouselViewModel
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import com.syverix.stories.ui.viewer.StoryViewerViewModel

/**
 * DI parent для UI-слоя stories.
 */
public abstract class StoriesUiComponent public constructor(
    public val storiesRepository: StoriesRepository,
    public val featureFlagProvider: StoriesFeatureFlagProvider,
    public val analyticsTracker: StoriesAnalyticsTracker,
) {
    /**
     * Subclasses decide whether this is cached or rebuilt on each access.
     */
    public abstract val carouselViewModel: StoriesCarouselViewModel
    public abstract val viewerViewModel: StoryViewerViewModel

    /**
     * Each use-case factory wraps whatever repository it is given and keeps no instance, so
     * repeated calls return distinct objects.
     */
    protected fun provideGetStoriesUseCase(
        repository: StoriesRepository,
    ): GetStoriesUseCase = GetStoriesUseCase(repository)

    protected fun provideGetCachedStoriesUseCase(
        repository: StoriesRepository,
    ): GetCachedStoriesUseCase = GetCachedStoriesUseCase(repository)

    protected fun provideGetViewedStoryIdsUseCase(
        repository: StoriesRepository,
    ): GetViewedStoryIdsUseCase = GetViewedStoryIdsUseCase(repository)

    protected fun provideMarkStoryViewedUseCase(
        repository: StoriesRepository,
    ): MarkStoryViewedUseCase = MarkStoryViewedUseCase(repository)

    /**
     * Pure pass-through by parameter name that reads none of the class properties, so the caller
     * chooses which repository, flags and tracker go in.
     */
    protected fun provideCarouselViewModel(
        getStoriesUseCase: GetStoriesUseCase,
        getCachedStoriesUseCase: GetCachedStoriesUseCase,
        getViewedStoryIdsUseCase: GetViewedStoryIdsUseCase,
        markStoryViewedUseCase: MarkStoryViewedUseCase,
        storiesRepository: StoriesRepository,
        featureFlagProvider: StoriesFeatureFlagProvider,
        analyticsTracker: StoriesAnalyticsTracker,
    ): StoriesCarouselViewModel = StoriesCarouselViewModel(
        getStoriesUseCase = getStoriesUseCase,
        getCachedStoriesUseCase = getCachedStoriesUseCase,
        getViewedStoryIdsUseCase = getViewedStoryIdsUseCase,
        markStoryViewedUseCase = markStoryViewedUseCase,
        storiesRepository = storiesRepository,
        featureFlagProvider = featureFlagProvider,
        analyticsTracker = analyticsTracker,
    )

    /**
     * Uses only the tracker passed here, not the repository.
     */
    protected fun provideViewerViewModel(
        analyticsTracker: StoriesAnalyticsTracker,
    ): StoryViewerViewModel = StoryViewerViewModel(analyticsTracker)
}
