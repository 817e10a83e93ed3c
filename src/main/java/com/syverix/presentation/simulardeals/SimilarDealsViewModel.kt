/*
 * Loads similar deals for one advert and pushes screen state to the UI. Nothing loads at creation.
 * A MapIsReady event starts the request, and Retry shows loading again before repeating it. On
 * success, the title and items are stored in uiState and sent. On failure, a copy with loading off
 * is sent, followed by an error message effect.
 */
package com.syverix.presentation.simulardeals

import com.syverix.domain.common.Coordinates
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R

internal class SimilarDealsViewModel @AssistedInject constructor(
    @Assisted private val advertId: Int,
    @Assisted private val coordinates: Coordinates?,
    private val resources: ResourcesProvider,
    private val repository: NewBuildingRepository
) : BaseViewModel<SimilarDealsEvent, SimilarDealsState>() {

    /**
     * Only the success branch reassigns this field. The error and Retry paths send copies, so the
     * stored value keeps its initial or last successful loading flag.
     */
    private var uiState = SimilarDealsState.UiState(coordinates = coordinates)

    private fun loadSimilarDeals(advertId: Int) {
        // On error, the order matters: first a state with loading cleared, then the ShowError
        // effect carrying the localized server error text.
        repository.getRealEstateSimilarCard(advertId).subscribeBy(
                onSuccess = {
                    uiState = uiState.copy(
                        isLoadingState = false,
                        title = it.title,
                        items = it.items
                    )
                    sendStateToUi(uiState)
                },
                onError = {
                    sendStateToUi(uiState.copy(isLoadingState = false))
                    sendStateToUi(SimilarDealsState.Effect.ShowError(resources.getString(R.string.server_error)))
                }
            ).connect()
    }

    override fun processUIEvent(event: SimilarDealsEvent) {
        when (event) {
            SimilarDealsEvent.MapIsReady -> loadSimilarDeals(advertId)
            SimilarDealsEvent.Retry -> {
                // Loading is shown before the new request starts, so the UI reflects the retry at
                // once.
                sendStateToUi(uiState.copy(isLoadingState = true))
                loadSimilarDeals(advertId)
            }
        }
    }

    /**
     * Returns the current uiState: at first, loading with the injected coordinates; after a
     * success, the loaded title and items.
     */
    override fun getDefaultScreenState(): SimilarDealsState = uiState

    /**
     * Dagger supplies resources and repository, while callers pass advertId and coordinates at
     * creation.
     */
    @AssistedFactory
    internal interface Factory {

        fun create(advertId: Int, coordinates: Coordinates?): SimilarDealsViewModel
    }
}
