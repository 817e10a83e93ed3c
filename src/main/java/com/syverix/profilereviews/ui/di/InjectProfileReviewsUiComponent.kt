/*
 * Supplies the profile reviews page as a composable lambda that takes a source string, an event
 * flow and an effect callback. Each composition remembers a ViewModel factory, and each call of
 * that factory builds a ViewModel over this component's repository and analytics. The factory is
 * handed to ProfileReviewsPage together with the loading and error strings, the page source, the
 * events and the effect callback.
 */
package com.syverix.profilereviews.ui.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.screen.ProfileReviewsEffect
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.syverix.profilereviews.ui.screen.ProfileReviewsNavigationManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsPage
import com.syverix.profilereviews.ui.screen.ProfileReviewsStateManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsViewModel
import com.aldenex.compose.LoadingErrorStrings

import kotlinx.coroutines.flow.Flow

// region Graph: InjectProfileReviewsUiComponent
class InjectProfileReviewsUiComponent(
    repository: ProfileReviewsRepository,
    analytics: ProfileReviewsAnalytics,
    loadingErrorStrings: LoadingErrorStrings
) : ProfileReviewsUiComponent(repository, analytics, loadingErrorStrings) {

    /**
     * Being a getter, every read builds a new lambda, and all of them close over this component
     * and share its dependencies.
     */
    override val profileReviewsPage: @Composable (String, Flow<ProfileReviewsEvent>, (ProfileReviewsEffect) -> Unit) -> Unit
        get() {

            return { pageSource: String, events: Flow<ProfileReviewsEvent>, onEffect: (ProfileReviewsEffect) -> Unit ->
                    val profileReviewsViewModel: (String) -> ProfileReviewsViewModel = remember(this) {
                        // Each call builds a new ViewModel with its own state and navigation
                        // managers. The repository and analytics come from this component and are
                        // shared.
                        // Kept by remember(this), so the same factory survives recomposition until
                        // the component instance changes.
                        { source: String ->
                            ProfileReviewsViewModel(
                                source,
                                repository, analytics,
                                ProfileReviewsStateManager(),
                                ProfileReviewsNavigationManager(),
                            )
                        }
                    }

                    // Receives the factory rather than a ViewModel, so the ViewModel's source is
                    // whatever ProfileReviewsPage passes to the factory, not necessarily
                    // pageSource.
                    ProfileReviewsPage(
                        profileReviewsViewModel,
                        loadingErrorStrings,
                        pageSource,
                        events,
                        onEffect,
                    )
                }
        }
}
// endregion
