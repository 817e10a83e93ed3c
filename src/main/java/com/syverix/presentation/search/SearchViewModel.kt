/*
 * Turns search screen events into navigation and states, keeping one UiState seeded from
 * SearchInfo with the input as its title.
 */
package com.syverix.presentation.search

import com.syverix.domain.SearchResult
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor

class SearchViewModel(
    private val info: SearchInfo,
    private val repository: NewBuildingRepository,
    private val advertInteractor: AdvertInteractor,
    private val resources: ResourcesProvider,
) : BaseViewModel<SearchEvent, SearchState>() {

    /**
     * Also served as the default state, so the screen starts with the caller's hint.
     */
    private var uiState: SearchState.UiState = SearchState.UiState(hint = info.hint, title = info.input)

    interface Factory : BaseViewModelFactory<SearchInfo, SearchViewModel>

    override fun processUIEvent(event: SearchEvent) {
        when (event) {
            // Back closes the screen without sending a result.
            SearchEvent.Back -> navigate(NavigationCommand.Back)
            is SearchEvent.ActionSearchClicked -> {
                // The result is sent before navigating back, and a null query becomes an empty
                // SearchResult.
                sendStateToUi(SearchState.Effect.CloseScreen(SearchResult(event.query.orEmpty())))
                navigate(NavigationCommand.Back)
            }
            is SearchEvent.SearchInputChanged -> querySearch(event.query)
        }
    }

    /**
     * Returns the latest copy, including any title stored by querySearch.
     */
    override fun getDefaultScreenState(): SearchState {
        return uiState
    }

    /**
     * The typed text is kept as the screen title; the next emitted state carries it.
     */
    private fun querySearch(query: String?) {
        uiState = uiState.copy(title = query)
    }
}
