/*
 * Drives the reviews screen. UI and sorting-sheet events enter through onEvent, and each load
 * calls the use case for 30 reviews and then pushes an updated copy of the state. A fresh load or
 * a sort change bumps a generation counter, so replies to older requests are dropped. Next-page
 * loads append to the list, and navigation leaves as effects.
 */
package com.syverix.advertreviews.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.syverix.advertreviews.domain.usecase.GetAdvertReviewsUseCase
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.push
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

class AdvertReviewsViewModel(
    private val advertId: Int,
    private val getAdvertReviews: GetAdvertReviewsUseCase,
    override val uiStateM: AdvertReviewsStateManager,
    override val navManager: AdvertReviewsNavigationManager,
    private val navController: NavController,
) : ViewModel(),
    WithUIStateManger<AdvertReviewsState>,
    WithNavigationManager<AdvertReviewsEffect> {

    /**
     * Each coroutine captures this value at launch and discards its result if loadInitial or
     * changeSort has incremented it since.
     */
    private var loadGeneration = 0

    init {
        // The first page starts loading as soon as the view model is created.
        onEvent(AdvertReviewsEvent.LoadInitial)
        // The sorting sheet returns the chosen sort key through the saved state
        observeSavedState<String>(navController, "sort_key") { sortKey ->
            onEvent(AdvertReviewsEvent.ChangeSort(sortKey))
        }
    }

    fun onEvent(event: AdvertReviewsEvent) {
        when (event) {
            is AdvertReviewsEvent.LoadInitial -> loadInitial()
            is AdvertReviewsEvent.LoadNextPage -> loadNextPage()
            is AdvertReviewsEvent.ChangeSort -> changeSort(event.sortKey)
            is AdvertReviewsEvent.OnSortClicked -> onSortClicked()
            is AdvertReviewsEvent.Retry -> loadInitial()
            is AdvertReviewsEvent.OnBackPressed -> navigate(AdvertReviewsEffect.NavigateBack)
            is AdvertReviewsEvent.OnLeaveReviewClicked -> {
                // Without an advert or lead id, for example before the first load succeeds, the
                // tap does nothing.
                uiState.advert?.leadId?.let { leadId ->
                    navigate(AdvertReviewsEffect.OpenReviewFlow(leadId))
                }
            }
        }
    }

    private fun loadInitial() {
        // Incrementing first makes any in-flight request stale, so its late reply cannot refill
        // the cleared list.
        loadGeneration++
        push(
            uiState.copy(isLoading = true, error = null, reviews = persistentListOf(), currentPage = 1)
        )
        loadPage(1)
    }

    private fun loadNextPage() {
        // Ignores repeated scroll triggers while a page is pending, and ignores calls after the
        // last page. The generation is left unchanged, so a reset during this load discards its
        // reply.
        if (uiState.isLoadingMore || !uiState.hasMorePages) return
        push(uiState.copy(isLoadingMore = true))
        loadPage(uiState.currentPage + 1)
    }

    private fun changeSort(sortKey: String) {
        // Picking the sort already in use skips the reload.
        if (sortKey == uiState.currentSort) return
        loadGeneration++
        push(
            uiState.copy(
                isLoading = true,
                isLoadingMore = false,
                error = null,
                currentSort = sortKey,
                reviews = persistentListOf(),
                currentPage = 1
            )
        )
        loadPage(1)
    }

    private fun onSortClicked() {
        // The sheet needs sorting options from a loaded response, so the click is ignored until
        // one arrives.
        val sorting = uiState.sorting ?: return
        navigate(AdvertReviewsEffect.ShowSortingSheet(sorting, uiState.currentSort))
    }

    private fun loadPage(page: Int) {
        val generation = loadGeneration
        viewModelScope.launch {
            val result = getAdvertReviews(
                advertId = advertId,
                page = page,
                pageSize = 30,
                sort = uiState.currentSort
            )
            // For example, page 2 is requested at generation 1 and the sort then changes to
            // generation 2. The page 2 reply sees 1 != 2 and is dropped.
            if (generation != loadGeneration) return@launch

            // Page 1 replaces the list, which covers both the initial load and a sort change.
            // Later pages are appended to what is shown.
            result.onSuccess { data ->
                val updatedReviews = if (page == 1) {
                    data.reviews
                } else {
                    (uiState.reviews + data.reviews).toImmutableList()
                }
                // A reply with no next page URL clears hasMorePages, which stops loadNextPage from
                // requesting more.
                push(
                    uiState.copy(
                        reviewsSummary = data.reviewsSummary,
                        sorting = data.sorting,
                        reviews = updatedReviews,
                        bottomControls = data.bottomControls,
                        advert = data.advert,
                        hasMorePages = data.nextPageUrl != null,
                        currentPage = page,
                        isLoading = false,
                        isLoadingMore = false,
                        error = null
                    )
                )
            }.onFailure { error ->
                push(
                    uiState.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        error = error.message ?: "Unknown error",
                    )
                )
            }
        }
    }

    companion object
}
