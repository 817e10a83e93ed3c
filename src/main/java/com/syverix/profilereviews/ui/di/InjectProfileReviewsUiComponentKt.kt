/*
 * Binds creation of the abstract UI component type to InjectProfileReviewsUiComponent.
 */
package com.syverix.profilereviews.ui.di

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.aldenex.compose.LoadingErrorStrings

import kotlin.reflect.KClass

/**
 * The class-reference receiver only selects this overload and is never read. Every call returns a
 * new instance.
 */
internal fun KClass<ProfileReviewsUiComponent>.create(
    repository: ProfileReviewsRepository,
    analytics: ProfileReviewsAnalytics,
    loadingErrorStrings: LoadingErrorStrings,
): ProfileReviewsUiComponent =
    InjectProfileReviewsUiComponent(repository, analytics, loadingErrorStrings)
