/*
 * Abstract contract for the profile reviews UI component. It exposes the repository, analytics and
 * loading error strings as public properties and leaves the page composable to subclasses.
 */
package com.syverix.profilereviews.ui.di

import androidx.compose.runtime.Composable

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.screen.ProfileReviewsEffect
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.aldenex.compose.LoadingErrorStrings

import kotlinx.coroutines.flow.Flow

// region Contract: ProfileReviewsUiComponent
abstract class ProfileReviewsUiComponent(
    val repository: ProfileReviewsRepository,
    val analytics: ProfileReviewsAnalytics,
    val loadingErrorStrings: LoadingErrorStrings,
) {


    /**
     * Composable lambda taking the page source, the incoming event flow and a callback for effects
     * the page emits.
     */
    abstract val profileReviewsPage: @Composable (
        String,
        Flow<ProfileReviewsEvent>,
        (ProfileReviewsEffect) -> Unit,
    ) -> Unit
}
// endregion
