@file:JvmName("InjectStoriesUiComponentKt")

package com.syverix.stories.ui.di

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import kotlin.reflect.KClass

/**
 * Фабрика stories-ui DI parent.
 */
public fun KClass<StoriesUiComponent>.create(
    storiesRepository: StoriesRepository,
    featureFlagProvider: StoriesFeatureFlagProvider,
    analyticsTracker: StoriesAnalyticsTracker,
): StoriesUiComponent = InjectStoriesUiComponent(
    storiesRepository = storiesRepository,
    featureFlagProvider = featureFlagProvider,
    analyticsTracker = analyticsTracker,
)
