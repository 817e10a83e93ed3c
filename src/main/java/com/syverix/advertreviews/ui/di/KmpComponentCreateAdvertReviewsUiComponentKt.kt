/*
 * Public entry point that builds a reviews UI component from a repository and NavController by
 * delegating to the class-reference create extension.
 */
package com.syverix.advertreviews.ui.di

import androidx.navigation.NavController
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository

@Suppress("unused")
fun createAdvertReviewsUiComponent(
    advertReviewsRepository: AdvertReviewsRepository,
    navController: NavController,
): AdvertReviewsUiComponent {
    return AdvertReviewsUiComponent::class.create(advertReviewsRepository, navController)
}
