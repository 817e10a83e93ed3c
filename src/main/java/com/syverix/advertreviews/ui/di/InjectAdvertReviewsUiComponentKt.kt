/*
 * Turns a create call on the AdvertReviewsUiComponent class reference into a new
 * InjectAdvertReviewsUiComponent, so callers see only the abstract type.
 */
package com.syverix.advertreviews.ui.di

import androidx.navigation.NavController
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import kotlin.reflect.KClass

internal fun KClass<AdvertReviewsUiComponent>.create(
    advertReviewsRepository: AdvertReviewsRepository,
    navController: NavController,
): AdvertReviewsUiComponent = InjectAdvertReviewsUiComponent(advertReviewsRepository, navController)
