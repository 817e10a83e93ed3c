/*
 * Drives the profile reviews screen. UI events enter through onEvent and go to private handlers,
 * which read the current uiState, push a modified copy, and emit analytics and navigation effects.
 * A full load fills both tabs and their counts at once and stamps lastFetchAt, which resume checks
 * later compare against. Paging appends only to the active tab's TabState through the tabStateOf
 * and updateTab helpers. Repository calls run in viewModelScope and read uiState again when they
 * complete, so a page result is applied to the tab state as it is at that moment.
 */
package com.syverix.profilereviews.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsException
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.aldenex.compose.currentTimeMillis
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger

import kotlinx.collections.immutable.toImmutableList

import kotlinx.coroutines.launch

/**
 * Screen process state holder for the profile reviews screen.
 *
 * All state transitions happen via [push]; all side effects via [navigate].
 *
 * Tab state design:
 * - Initial load: both tabs and their counts fetched via repository.getInitial()
 * - Further pages loaded on demand for the active tab
 * - Switching tabs does NOT reset the other tab's loaded pages
 *
 * State machine rules:
 * - OnScreenResumed: refresh all data if >= 60 min since last fetch (lastFetchAt)
 * - OnBackPressed → NavigateBack
 * - SwitchTab: emit analytics, switch activeTab; emit empty state if the new tab is empty
 * - OnReviewSubmitted(leadId): remove review from pending reviews, then refresh
 * - OnRateClicked: emit analytics, navigate to RatingFlow
 * - OnDealFailedClicked: emit analytics, navigate to DealFailedFlow
 * - OnAdvertClicked: emit analytics, navigate to OpenAdvert
 * - RetryPage: reset pagination error, re-load next page
 * - RetryInitial: reset error, re-load everything
 */
class ProfileReviewsViewModel(
    private val source: String,
    private val repository: ProfileReviewsRepository,
    private val analytics: ProfileReviewsAnalytics,
    override val uiStateM: ProfileReviewsStateManager,
    override val navManager: ProfileReviewsNavigationManager,
) : ViewModel(), WithUIStateManger<ProfileReviewsState>, WithNavigationManager<ProfileReviewsEffect> {

    init {
        // Fire A/B exposure event exactly once per screen instance
        analytics.abExposure(source)
        // Runs before LoadInitial is dispatched, so the tab reported is whatever activeTab the
        // state manager starts with.
        analytics.screenOpen(tab = uiState.activeTab, source = source)
        onEvent(ProfileReviewsEvent.LoadInitial)
    }

    /**
     * Several events share a handler: LoadInitial, Refresh and RetryInitial all run loadInitial,
     * and LoadNextPage and RetryPage both run loadNextPage. The empty-completed CTA goes through
     * switchTab, so it gets the same analytics and does nothing if PENDING is already active.
     */
    fun onEvent(event: ProfileReviewsEvent) {
        when (event) {
            is ProfileReviewsEvent.LoadInitial       -> loadInitial()
            is ProfileReviewsEvent.Refresh           -> loadInitial()
            is ProfileReviewsEvent.RetryInitial      -> loadInitial()
            is ProfileReviewsEvent.LoadNextPage      -> loadNextPage()
            is ProfileReviewsEvent.RetryPage         -> loadNextPage()
            is ProfileReviewsEvent.OnScreenResumed   -> refreshIfStale()
            is ProfileReviewsEvent.OnBackPressed     -> navigate(ProfileReviewsEffect.NavigateBack)
            is ProfileReviewsEvent.OnEmptyCompletedCtaClicked -> switchTab(ProfileReviewTab.PENDING)

            is ProfileReviewsEvent.SwitchTab -> switchTab(event.tab)

            is ProfileReviewsEvent.OnReviewSubmitted -> onReviewSubmitted(event.leadId)

            is ProfileReviewsEvent.OnAdvertClicked -> {
                analytics.adClick(adId = event.advertId, tab = uiState.activeTab)
                navigate(ProfileReviewsEffect.OpenAdvert(event.advertId))
            }

            is ProfileReviewsEvent.OnRateClicked -> {
                analytics.ratingTap(stars = event.stars, adId = event.advertId, leadId = event.leadId)
                navigate(
                    ProfileReviewsEffect.OpenRatingFlow(
                        leadId = event.leadId,
                        advertId = event.advertId,
                        stars = event.stars,
                    ),
                )
            }

            is ProfileReviewsEvent.OnDealFailedClicked -> {
                analytics.dealFailedTap(adId = event.advertId, leadId = event.leadId)
                navigate(
                    ProfileReviewsEffect.OpenDealFailedFlow(
                        leadId = event.leadId,
                        advertId = event.advertId,
                    ),
                )
            }
        }
    }

    // -------------------------------------------------------------------------
    // Initial load
    // -------------------------------------------------------------------------

    private fun loadInitial() {
        // A null uiTexts means no full load has succeeded yet. That case shows the full-screen
        // loading flag, and every later call shows the refresh flag instead.
        val isFirstLoad = uiState.uiTexts == null

        push(
            uiState.copy(
                isInitialLoading = isFirstLoad,
                isRefreshing = !isFirstLoad,
                initialError = false,
            ),
        )

        // Each call launches its own request and applies its result when it finishes, so
        // overlapping refreshes land in completion order.
        viewModelScope.launch {
            val result = repository.getInitial()
            result
                .onSuccess { initial ->
                    applyInitial(initial)
                }
                .onFailure {
                    applyInitialError()
                }
        }
    }

    /**
     * Replaces both tabs' lists with their first pages and sets currentPage to 1. Any extra pages
     * loaded earlier are dropped on every successful refresh, not only the first load.
     */
    private fun applyInitial(initial: ProfileReviewsInitial) {
        push(
            uiState.copy(
                uiTexts = initial.uiTexts,
                tabs = initial.tabs,
                alert = initial.alert,
                lastFetchAt = currentTimeMillis(),
                pendingCount = initial.pending.count,
                completedCount = initial.completed.count,
                isInitialLoading = false,
                isRefreshing = false,
                initialError = false,
                pendingState = TabState(
                    reviews = initial.pending.reviews,
                    hasMorePages = initial.pending.hasMore,
                    currentPage = 1,
                ),
                completedState = TabState(
                    reviews = initial.completed.reviews,
                    hasMorePages = initial.completed.hasMore,
                    currentPage = 1,
                ),
            ),
        )

        // Emit empty state event if active tab is empty after load
        if (uiState.activeTabState.reviews.isEmpty()) {
            // Fires after every successful load, refreshes included, whenever the active tab came
            // back with no reviews.
            analytics.emptyState(tab = uiState.activeTab)
        }
    }

    private fun applyInitialError() {
        // The error flag is set only when no content was ever loaded. A failed refresh just clears
        // the loading flags and keeps the existing lists on screen.
        push(
            uiState.copy(
                isInitialLoading = false,
                isRefreshing = false,
                initialError = uiState.uiTexts == null,
            ),
        )
    }

    // -------------------------------------------------------------------------
    // Pagination — active tab
    // -------------------------------------------------------------------------

    private fun loadNextPage() {
        // The tab is captured before the request starts, so the page is applied to the tab that
        // asked for it even if the user switches tabs meanwhile.
        val tab = uiState.activeTab
        val tabState = uiState.activeTabState

        // Checking both flags prevents duplicate requests for the same page while one is in
        // flight. It also stops requests once the server reported no more pages.
        if (tabState.isLoadingMore) return
        if (!tabState.hasMorePages) return

        // Example: with currentPage 3, this requests page 4 with limit 20. After a failure
        // currentPage is unchanged, so RetryPage asks for page 4 again.
        val nextPage = tabState.currentPage + 1

        // Clears any previous pagination error at the same time as the loading flag is set, so an
        // error and a spinner are never both shown for this tab.
        push(uiState.updateTab(tab, tabState.copy(isLoadingMore = true, paginationError = null)))

        viewModelScope.launch {
            val result = repository.getPage(tab = tab, page = nextPage, limit = 20)
            result
                .onSuccess { pageResult ->
                    val current = uiState.tabStateOf(tab)
                    // New reviews are appended after the existing ones. currentPage takes the page
                    // number reported by the server, not the nextPage that was requested.
                    push(
                        uiState.updateTab(
                            tab,
                            current.copy(
                                isLoadingMore = false,
                                paginationError = null,
                                reviews = (current.reviews + pageResult.reviews).toImmutableList(),
                                hasMorePages = pageResult.hasMore,
                                currentPage = pageResult.page,
                            ),
                        ),
                    )
                    analytics.pageLoad(tab, pageResult.page)
                }
                .onFailure { error ->
                    val kind = when (error) {
                        is ProfileReviewsException.InvalidPaginationParams -> PaginationErrorKind.INVALID_PARAMS
                        else -> PaginationErrorKind.GENERIC
                    }
                    // Only InvalidPaginationParams gets its own kind, and every other failure maps
                    // to GENERIC. hasMorePages and the list stay as they were.
                    push(uiState.updateTab(tab, uiState.tabStateOf(tab).copy(isLoadingMore = false, paginationError = kind)))
                }
        }
    }

    // -------------------------------------------------------------------------
    // Tab switching
    // -------------------------------------------------------------------------

    private fun switchTab(tab: ProfileReviewTab) {
        // Selecting the tab that is already active is a no-op, so no tabSwitch event is logged.
        if (tab == uiState.activeTab) return
        // The count logged is the server total from the last load, possibly lowered by a submitted
        // review, not the number of reviews currently in the list.
        analytics.tabSwitch(tab, countOf(tab))
        push(uiState.copy(activeTab = tab))

        // Empty state check on the newly active tab
        if (uiState.activeTabState.reviews.isEmpty()) {
            analytics.emptyState(tab)
        }
    }

    // -------------------------------------------------------------------------
    // Review submitted — optimistic removal
    // -------------------------------------------------------------------------

    private fun onReviewSubmitted(leadId: Int) {
        // Removes every pending entry with this leadId. The completed tab is untouched until the
        // following refresh brings in server data.
        val updatedPending = uiState.pendingState.reviews
            .filterNot { it.leadId == leadId }
            .toImmutableList()

        // The count drops by one and is floored at zero, so a count of 0 stays 0 instead of
        // becoming -1.
        val newPendingCount = (uiState.pendingCount - 1).coerceAtLeast(0)

        push(
            uiState.copy(
                pendingCount = newPendingCount,
                pendingState = uiState.pendingState.copy(reviews = updatedPending),
            ),
        )

        // Background refresh
        onEvent(ProfileReviewsEvent.Refresh)
    }

    // -------------------------------------------------------------------------
    // Resume / staleness
    // -------------------------------------------------------------------------

    private fun refreshIfStale() {
        // Without a successful load there is no timestamp, so resuming does nothing. Recovery in
        // that case goes through RetryInitial.
        val lastFetch = uiState.lastFetchAt ?: return
        val ageMs = currentTimeMillis() - lastFetch
        // The threshold is 3,600,000 ms. With lastFetchAt at 1,000 a resume at 3,601,000
        // refreshes, while one at 3,600,999 does not.
        if (ageMs >= STALE_THRESHOLD_MS) {
            onEvent(ProfileReviewsEvent.Refresh)
        }
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private fun ProfileReviewsState.tabStateOf(tab: ProfileReviewTab): TabState = when (tab) {
        // An exhaustive when over the two tabs. Adding a tab value forces every one of these
        // helpers to handle it.
        ProfileReviewTab.PENDING   -> pendingState
        ProfileReviewTab.COMPLETED -> completedState
    }

    private fun countOf(tab: ProfileReviewTab): Int = when (tab) {
        // Reports the server-side totals held in state, which can exceed the number of reviews
        // loaded into the tab's list so far.
        ProfileReviewTab.PENDING   -> uiState.pendingCount
        ProfileReviewTab.COMPLETED -> uiState.completedCount
    }

    /**
     * Returns a copy with only the named tab replaced, leaving the other tab's pagination progress
     * intact.
     */
    private fun ProfileReviewsState.updateTab(tab: ProfileReviewTab, newState: TabState): ProfileReviewsState =
        when (tab) {
            ProfileReviewTab.PENDING   -> copy(pendingState = newState)
            ProfileReviewTab.COMPLETED -> copy(completedState = newState)
        }

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------

    companion object {
        /** Consider state at least 60 min old as stale and trigger background refresh. */
        private const val STALE_THRESHOLD_MS = 60 * 60 * 1_000L
    }
}
