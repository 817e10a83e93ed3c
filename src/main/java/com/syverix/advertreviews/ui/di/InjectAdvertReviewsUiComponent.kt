/*
 * Wires up the reviews page. The page lambda passes AdvertReviewsPage a factory that takes an
 * advert id and builds a view model from the inherited repository and NavController, plus new
 * state and navigation managers.
 */
package com.syverix.advertreviews.ui.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import com.syverix.advertreviews.ui.screen.AdvertReviewsEffect
import com.syverix.advertreviews.ui.screen.AdvertReviewsNavigationManager
import com.syverix.advertreviews.ui.screen.AdvertReviewsPage
import com.syverix.advertreviews.ui.screen.AdvertReviewsStateManager
import com.syverix.advertreviews.ui.screen.AdvertReviewsViewModel

internal class InjectAdvertReviewsUiComponent(
    advertReviewsRepository: AdvertReviewsRepository,
    navController: NavController,
) : AdvertReviewsUiComponent(advertReviewsRepository, navController) {

    /**
     * Every call of the returned lambda builds a new view model with its own use case, state
     * manager and navigation manager, and nothing is cached here.
     */
    private fun advertReviewsViewModelFactory(): (Int) -> AdvertReviewsViewModel =
        { advertId ->
            AdvertReviewsViewModel(
                advertId = advertId,
                getAdvertReviews = provideGetAdvertReviewsUseCase(advertReviewsRepository),
                uiStateM = AdvertReviewsStateManager(),
                navManager = AdvertReviewsNavigationManager(),
                navController = navController,
            )
        }

    /**
     * The property has a custom getter, so each read returns a new lambda, and each call of that
     * lambda creates a new factory.
     */
    override val advertReviewsPage: @Composable (
        advertId: Int,
        onEffect: (AdvertReviewsEffect) -> Unit,
    ) -> Unit
        get() = { advertId, onEffect ->
            AdvertReviewsPage(
                getViewModel = advertReviewsViewModelFactory(),
                advertId = advertId,
                onNavigate = onEffect,
            )
        }
}
