/*
 * Public entry point that builds the profile reviews UI component from its three dependencies.
 */
package com.syverix.profilereviews.ui.di

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.aldenex.compose.LoadingErrorStrings

/**
 * Routes through the internal KClass extension, so each call returns a new
 * InjectProfileReviewsUiComponent without the caller naming that type.
 */
public fun createProfileReviewsUiComponent(
    repository: ProfileReviewsRepository,
    analytics: ProfileReviewsAnalytics,
    loadingErrorStrings: LoadingErrorStrings,
): ProfileReviewsUiComponent =
    ProfileReviewsUiComponent::class.create(
        repository = repository,
        analytics = analytics,
        loadingErrorStrings = loadingErrorStrings,
    )
