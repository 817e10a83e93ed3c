/*
 * Sets the contract for the reviews UI component. It holds the repository and NavController it was
 * built with, builds the reviews use case for subclasses, and exposes the reviews page as a
 * composable lambda.
 */
package com.syverix.advertreviews.ui.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import com.syverix.advertreviews.domain.usecase.GetAdvertReviewsUseCase
import com.syverix.advertreviews.ui.screen.AdvertReviewsEffect

@Suppress("unused")
abstract class AdvertReviewsUiComponent(
    val advertReviewsRepository: AdvertReviewsRepository,
    val navController: NavController,
) {

    protected fun provideGetAdvertReviewsUseCase(repository: AdvertReviewsRepository) =
        GetAdvertReviewsUseCase(repository)

    abstract val advertReviewsPage: @Composable (
        advertId: Int,
        onEffect: (AdvertReviewsEffect) -> Unit,
    ) -> Unit
}
