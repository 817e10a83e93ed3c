/*
 * Loads the success-screen content for one advert as soon as the view model is created, and
 * publishes it through the injected UI state manager. Loading first pushes a loading state. It
 * then calls the review config use case and pushes either the exception message or the success
 * part of the returned data. Screen events only turn into navigation events, and the single close
 * event maps to a close navigation.
 */
package com.syverix.advert.review.presentation.screen.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase
import com.syverix.advert.review.util.Result
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.push

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

internal class SuccessViewModel @AssistedInject constructor(
    private val getReviewConfigUseCase: GetReviewConfigUseCase,
    override val uiStateM: UIStateManager<SuccessState>,
    override val navManager: NavigationManager<NavSuccessEvent>,

    @Assisted val advertId: Int
    ): ViewModel(), WithUIStateManger<SuccessState>, WithNavigationManager<NavSuccessEvent> {

    /**
     * The advertId is only known at runtime, so callers build this view model through the factory
     * while the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(@Assisted advertId: Int): SuccessViewModel
    }

    init {
        loadSuccessContent()
    }

    private fun loadSuccessContent() {
        viewModelScope.launch {

            // The error is cleared before the call so an old message does not stay on screen next
            // to the loading flag.
            push(uiState.copy(isLoading = true, error = null))

            when(val result = getReviewConfigUseCase(advertId = advertId)) {
                is Result.Error -> push(
                    uiState.copy(isLoading = false, error = result.exception.message)
                )
                is Result.Success -> push(
                    uiState.copy(isLoading = false, successContent = result.data.success)
                )
                // A Loading result pushes nothing, so isLoading stays true from the earlier push.
                Result.Loading -> Unit
            }
        }
    }

    fun handleEvent(event: SuccessEvent) {
        when(event) {
            SuccessEvent.CloseEvent -> navManager.navigate(NavSuccessEvent.NavigateClose)
        }
    }
}
