/*
 * Builds the Reviews page's UI component from the repository, analytics and loading/error strings,
 * then renders its page with the given source and external event flow. Effects the page emits come
 * back through a callback and are translated one-to-one into navigator calls, passing on the ids
 * and star count each effect carries.
 */
package com.syverix.profilereviews.ui.navigation

import androidx.compose.runtime.Composable
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.di.createProfileReviewsUiComponent
import com.syverix.profilereviews.ui.screen.ProfileReviewsEffect
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.aldenex.compose.LoadingErrorStrings
import kotlinx.coroutines.flow.Flow

/**
 * Entry-point composable of the Reviews page.
 * Maps every emitted [ProfileReviewsEffect] to the appropriate [navigator] method.
 */
@Composable
fun ProfileReviewsNavHost(
    repository: ProfileReviewsRepository,
    analytics: ProfileReviewsAnalytics,
    loadingErrorStrings: LoadingErrorStrings,
    source: String,
    externalEvents: Flow<ProfileReviewsEvent>,
    navigator: ProfileReviewsNavigator,
) {
    val component = createProfileReviewsUiComponent(
        repository = repository,
        analytics = analytics,
        loadingErrorStrings = loadingErrorStrings,
    )
    // The when is exhaustive over the sealed effect class, so adding a new effect subtype stops
    // compiling until it is mapped to a navigator method here.
    component.profileReviewsPage(
        source,
        externalEvents,
        { effect ->
            when (effect) {
                is ProfileReviewsEffect.NavigateBack ->
                    navigator.onNavigateBack()
                is ProfileReviewsEffect.OpenAdvert ->
                    navigator.onOpenAdvert(effect.advertId)
                is ProfileReviewsEffect.OpenRatingFlow ->
                    navigator.onOpenRatingFlow(effect.leadId, effect.advertId, effect.stars)
                is ProfileReviewsEffect.OpenDealFailedFlow ->
                    navigator.onOpenDealFailedFlow(effect.leadId, effect.advertId)
            }
        },
    )
}
