/*
 * Drives a seller card screen. On creation it loads the seller profile, maps it into tab, about,
 * contacts and items state, and then checks whether the seller is a favorite. All screen state
 * lives in one immutable UiState snapshot held in uiState. Every change goes through update, which
 * stores the new copy and pushes it to the UI. One-off actions such as navigation, sharing,
 * dialing and bottom sheets go out as Effect values. Item loading is paged and tracked by
 * loadItemsJob, so a reset or refresh cancels a request in flight, and filter, sort and retry
 * events all restart from page one.
 */
package com.syverix.seller.card.internal.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.seller.card.domain.model.SellerCardException
import com.syverix.seller.card.domain.usecase.CheckFavoriteSearchUseCase
import com.syverix.seller.card.domain.usecase.GetSellerItemsUseCase
import com.syverix.seller.card.domain.usecase.GetSellerProfileUseCase
import com.syverix.seller.card.domain.usecase.ToggleFavoriteSearchUseCase
import com.syverix.seller.card.internal.presentation.di.AuthorizationChecker
import com.syverix.seller.card.internal.presentation.mapper.SellerCardPresentationMapper
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.seller.card.internal.presentation.model.ContactType
import com.syverix.seller.card.internal.presentation.model.ContactsState
import com.syverix.seller.card.internal.presentation.model.ListingSorting
import com.syverix.seller.card.internal.presentation.model.LoadError
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.seller.card.internal.presentation.model.SellerTabType
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Presentation ViewModel for seller card feature.
 *
 * Owns all UI state (tabs, filters, loading, etc.).
 * Delegates data loading to domain use cases,
 * maps domain models to presentation models via [SellerCardPresentationMapper].
 */
class SellerCardViewModel(
    val sellerId: Int,
    private val getSellerProfileUseCase: GetSellerProfileUseCase,
    private val getSellerItemsUseCase: GetSellerItemsUseCase,
    private val checkFavoriteSearchUseCase: CheckFavoriteSearchUseCase,
    private val toggleFavoriteSearchUseCase: ToggleFavoriteSearchUseCase,
    private val mapper: SellerCardPresentationMapper,
    private val authorizationChecker: AuthorizationChecker,
) : BaseViewModel<SellerCardEvent, SellerCardState>() {

    /**
     * Single source of truth for the screen. It is never changed in place, only replaced with
     * copies through update, so every read elsewhere sees the latest snapshot.
     */
    private var uiState = SellerCardState.UiState()
    /**
     * Kept so that a second favorite click while a request is still active is ignored instead of
     * starting a competing request.
     */
    private var toggleFavoriteJob: Job? = null
    /**
     * Shared by loadSellerItems and refreshSellerItems, so each one can cancel a pending item
     * request started by the other.
     */
    private var loadItemsJob: Job? = null

    /**
     * Returns whatever snapshot uiState holds at the moment of the call.
     */
    override fun getDefaultScreenState(): SellerCardState = uiState

    init {
        // The profile starts loading as soon as the ViewModel is created, so no start event is
        // needed. OnRetry reruns this same function.
        loadSellerData()
    }

    override fun processUIEvent(event: SellerCardEvent) {
        // OnRetry reloads the whole profile, while OnRetryItems only reloads the first items page.
        when (event) {
            is SellerCardEvent.OnBackClicked -> navigate(NavigationCommand.Back)
            is SellerCardEvent.OnFilterChipClicked -> onFilterChipClicked(event.filter)
            is SellerCardEvent.OnFilterChipCleared -> onFilterChipCleared(event.filter)
            is SellerCardEvent.HandleFastFilterResult -> handleFastFilterResult(event.fastFilter)
            is SellerCardEvent.SortingChanged -> handleSortingChanged(event.sorting)
            is SellerCardEvent.OnAdvertClicked -> onAdvertClicked(event.advertId)
            is SellerCardEvent.OnContactClicked -> onContactClicked(event.contact)
            is SellerCardEvent.OnShareClicked -> onShareClicked()
            is SellerCardEvent.OnRetry -> loadSellerData()
            is SellerCardEvent.OnRetryItems -> loadSellerItems(reset = true)
            is SellerCardEvent.OnRefresh -> refreshSellerItems()
            is SellerCardEvent.OnAddSellerToFavoriteClicked -> onFavoriteClicked(event.newState)
            is SellerCardEvent.OnEMongoliaClicked -> onEMongoliaClicked()
            is SellerCardEvent.OnReviewClicked -> onAuthorReviewClicked()
            is SellerCardEvent.OnLoadMoreAdverts -> loadMoreAdverts()
            is SellerCardEvent.OnTabSelected -> onTabSelected(event.index)
        }
    }

    // --- Data loading ---

    private fun loadSellerData() {
        viewModelScope.launch {
            // Clears any earlier error before the request, so the error view is replaced by the
            // loading state during a retry.
            update(uiState.copy(isProfileLoading = true, error = null))

            getSellerProfileUseCase(sellerId)
                .onSuccess { data ->
                    // Map tabs: exclude ABOUT_SELLER when about is null
                    val tabs = data.tabs.mapNotNull { mapper.mapTab(it) }
                        .filter { tab ->
                            tab.type != SellerTabType.ABOUT_SELLER || data.about != null
                        }

                    // Map sellerItems tab state and apply UI texts
                    val sellerItemsState = data.sellerItems?.let { mapper.mapSellerItemsPage(it) }
                        ?: SellerItemsState()
                    // When uiTexts is null, the texts become null rather than keeping values from
                    // an earlier load.
                    val sellerItemsWithTexts = sellerItemsState.copy(
                        sellerItemTexts = data.uiTexts?.sellerItemsTab
                    )

                    // Map about tab state and apply UI texts
                    val aboutState = data.about?.let { mapper.mapAboutSeller(it) } ?: AboutSellerState()
                    val aboutWithTexts = aboutState.copy(
                        aboutTabTexts = data.uiTexts?.aboutTab
                    )

                    // Map contacts tab state and apply UI texts
                    val contactItems = data.contacts.mapNotNull { mapper.mapContact(it) }
                    // Contacts the mapper returns null for are dropped. The empty-state title is
                    // still passed along, so it is available when no contacts remain.
                    val contactsState = ContactsState(
                        contacts = contactItems,
                        emptyContactsText = data.uiTexts?.contactsTab?.emptyTitle,
                    )

                    // uiState is read again at this point rather than captured before the request,
                    // so selectedTabIndex, sort and other changes made while waiting are kept.
                    update(
                        uiState.copy(
                            isProfileLoading = false,
                            sellerInfo = data.seller,
                            tabs = tabs,
                            sellerItemsState = sellerItemsWithTexts,
                            aboutSellerState = aboutWithTexts,
                            contactsState = contactsState,
                            verificationBanner = data.verificationBanner,
                        )
                    )

                    // Check favorite status
                    loadFavoriteStatus()
                }
                .onFailure { error ->
                    val showRetry = (error as? SellerCardException)?.showRetry ?: true
                    // Errors that are not SellerCardException default to a retryable error, and a
                    // null message becomes an empty string.
                    update(
                        uiState.copy(
                            isProfileLoading = false,
                            error = LoadError(
                                message = error.message.orEmpty(),
                                showRetry = showRetry,
                            ),
                        )
                    )
                }
        }
    }

    /**
     * With reset, page 1 is loaded and replaces the list. Without reset, the next page is
     * appended. Example: currentPage 2, hasMore true and nothing loading means page 3 is requested
     * and its results are added after the existing adverts.
     */
    private fun loadSellerItems(reset: Boolean) {
        if (reset) {
            // Cancelling the earlier job keeps its late result from overwriting the new page-one
            // state. The ensureActive calls in the callbacks rely on this cancellation.
            loadItemsJob?.cancel()
        }
        val current = uiState.sellerItemsState
        // Load-more is skipped while any load runs or once the last page is reached. The check
        // runs before launch, so an ignored call does not replace loadItemsJob.
        if (!reset && (current.isLoading || current.isLoadingMore || !current.hasMore)) return
        loadItemsJob = viewModelScope.launch {
            val tabState = uiState.sellerItemsState
            // Checked again inside the coroutine because the state may change between launch and
            // the start of execution.
            if (!reset && (tabState.isLoading || tabState.isLoadingMore || !tabState.hasMore)) return@launch

            val page = if (reset) 1 else tabState.currentPage + 1

            // A reset clears adverts and error and shows full-screen loading. Load-more keeps the
            // adverts and any previous error and shows only the bottom spinner.
            update(
                uiState.copy(
                    sellerItemsState = uiState.sellerItemsState.copy(
                        isLoading = reset,
                        isLoadingMore = !reset,
                        error = if (reset) null else uiState.sellerItemsState.error,
                        adverts = if (reset) emptyList() else uiState.sellerItemsState.adverts,
                    )
                )
            )

            // Collect active filters
            val filters = mapper.buildFiltersMap(uiState.sellerItemsState.filters)

            // The filters map is built after the update above, so it reflects the chips as they
            // are when the request is sent.
            getSellerItemsUseCase(
                userId = sellerId,
                page = page,
                sort = uiState.sort,
                filters = filters,
            )
                .onSuccess { result ->
                    ensureActive()

                    // On first load fill filters and sorting from API response
                    val (updatedFilters, updatedSortingChoices) = if (reset && tabState.filters.isEmpty()) {
                        // Filters and sorting choices are taken from the response only on a reset
                        // made while the snapshot taken at launch had no filters, which is the
                        // first load. Later pages and user-driven reloads keep the user's own
                        // selections.
                        val legacyFastFilters = result.fastFilters.map { mapper.mapToLegacyFastFilter(it) }
                        mapper.resolveSorting(legacyFastFilters, result)
                    } else {
                        uiState.sellerItemsState.filters to uiState.sellerItemsState.sortingChoices
                    }

                    // currentPage is advanced only on success, so a failed load-more asks for the
                    // same page again. hasMore follows whether the response has a next page.
                    update(
                        uiState.copy(
                            sellerItemsState = uiState.sellerItemsState.copy(
                                isLoading = false,
                                isLoadingMore = false,
                                adverts = if (reset) result.results
                                else uiState.sellerItemsState.adverts + result.results,
                                currentPage = page,
                                hasMore = result.next != null,
                                filters = updatedFilters,
                                sortingChoices = updatedSortingChoices,
                            )
                        )
                    )
                }
                .onFailure { error ->
                    ensureActive()
                    // A failed reset shows a retryable error. A failed load-more clears the
                    // spinners and the error but keeps the adverts already shown.
                    update(
                        uiState.copy(
                            sellerItemsState = uiState.sellerItemsState.copy(
                                isLoading = false,
                                isLoadingMore = false,
                                error = if (reset) LoadError(error.message.orEmpty(), showRetry = true) else null,
                            )
                        )
                    )
                }
        }
    }

    private fun onTabSelected(index: Int) {
        // Re-selecting the current tab does nothing, which avoids a redundant load.
        if (index == uiState.selectedTabIndex) return

        update(uiState.copy(selectedTabIndex = index))
        loadTabContent(index)
    }

    private fun loadTabContent(tabIndex: Int) {
        // An index outside the tab list is ignored here, even though selectedTabIndex has already
        // been updated.
        val tab = uiState.tabs.getOrNull(tabIndex) ?: return

        when (tab.type) {
            SellerTabType.SELLER_ITEMS -> {
                // Items load lazily, only when the list is empty and not already loading. About
                // and contacts content arrives with the profile, so those tabs need no request.
                if (uiState.sellerItemsState.adverts.isEmpty() && !uiState.sellerItemsState.isLoading) {
                    loadSellerItems(reset = true)
                }
            }
            SellerTabType.ABOUT_SELLER, SellerTabType.CONTACTS -> Unit
        }
    }

    // --- Favorite ---

    private fun loadFavoriteStatus() {
        viewModelScope.launch {
            // A failure is ignored and the favorite flag keeps whatever the profile returned. If
            // sellerInfo is null, the copy stays null.
            checkFavoriteSearchUseCase(sellerId)
                .onSuccess { isFavorite ->
                    update(uiState.copy(sellerInfo = uiState.sellerInfo?.copy(isFavorite = isFavorite)))
                }
        }
    }

    private fun onFavoriteClicked(newState: Boolean) {
        // Unauthorized users get the auth screen effect and the state is left unchanged.
        if (!authorizationChecker.isUserAuthorized()) {
            sendStateToUi(SellerCardState.Effect.ShowAuthScreen)
            return
        }
        // Clicks are ignored while an earlier toggle request is still active.
        if (toggleFavoriteJob?.isActive == true) return

        // Without sellerInfo there is nothing to toggle. The previous value is saved so it can be
        // restored later.
        val currentFavorite = uiState.sellerInfo?.isFavorite ?: return
        // Optimistic update
        update(uiState.copy(sellerInfo = uiState.sellerInfo?.copy(isFavorite = newState)))

        // Optimistic flow: with isFavorite false, a click with newState true shows true at once.
        // If the request fails, the flag goes back to false and an error effect is sent.
        toggleFavoriteJob = viewModelScope.launch {
            val result = toggleFavoriteSearchUseCase(sellerId, newState)
            if (result.isFailure) {
                // Revert
                update(uiState.copy(sellerInfo = uiState.sellerInfo?.copy(isFavorite = currentFavorite)))
                sendStateToUi(SellerCardState.Effect.ShowFavoriteError)
            }
        }
    }

    // --- Share ---

    private fun onShareClicked() {
        // With no share link, nothing is sent.
        val link = uiState.sellerInfo?.shareLink ?: return
        sendStateToUi(SellerCardState.Effect.ShareSeller(link))
    }

    // --- Filters ---

    private fun onFilterChipClicked(fastFilter: FastFilter) {
        // Each filter type opens its own bottom sheet. SORTING passes the current sorting choices,
        // and any other type is ignored.
        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE ->
                sendStateToUi(SellerCardState.Effect.ShowSingleChoiceBottomSheet(fastFilter))
            FilterType.MULTIPLE_CHOICE ->
                sendStateToUi(SellerCardState.Effect.ShowMultiChoiceBottomSheet(fastFilter))
            FilterType.RANGE ->
                sendStateToUi(SellerCardState.Effect.ShowRangeBottomSheet(fastFilter))
            FilterType.OPTIONS_RANGE ->
                sendStateToUi(SellerCardState.Effect.ShowOptionRangeBottomSheet(fastFilter))
            FilterType.SORTING ->
                sendStateToUi(SellerCardState.Effect.ShowSortingMenu(uiState.sellerItemsState.sortingChoices))
            else -> Unit
        }
    }

    private fun onFilterChipCleared(fastFilter: FastFilter) {
        val updated = uiState.sellerItemsState.filters.map {
            // Clearing keeps the chip in the list but resets its values to two nulls and empties
            // its verbose values. Only chips with a matching slug change, and the items then
            // reload from page one.
            if (it.slug == fastFilter.slug) it.copy(values = listOf(null, null), verboseValues = emptyList()) else it
        }
        update(uiState.copy(sellerItemsState = uiState.sellerItemsState.copy(filters = updated)))
        loadSellerItems(reset = true)
    }

    private fun handleSortingChanged(sorting: ListingSorting) {
        // The sort is stored at the top level of UiState and read by both the paged load and the
        // refresh.
        update(uiState.copy(sort = sorting.value))
        loadSellerItems(reset = true)
    }

    private fun handleFastFilterResult(fastFilter: FastFilter) {
        val updated = uiState.sellerItemsState.filters.map {
            // The whole chip is replaced by slug. A result whose slug matches no chip changes
            // nothing, but the reload still runs.
            if (it.slug == fastFilter.slug) fastFilter else it
        }
        update(uiState.copy(sellerItemsState = uiState.sellerItemsState.copy(filters = updated)))
        loadSellerItems(reset = true)
    }

    private fun refreshSellerItems() {
        // Refresh cancels any item load and fetches page one with isRefreshing rather than
        // isLoading, so the current adverts stay visible until the results arrive.
        loadItemsJob?.cancel()
        loadItemsJob = viewModelScope.launch {
            update(
                uiState.copy(
                    sellerItemsState = uiState.sellerItemsState.copy(
                        isRefreshing = true,
                        isLoading = false,
                        isLoadingMore = false,
                    )
                )
            )

            // Unlike a reset load, refresh leaves filters and sorting choices as they are, and a
            // failure only clears the refresh flag without showing an error.
            val filters = mapper.buildFiltersMap(uiState.sellerItemsState.filters)
            getSellerItemsUseCase(
                userId = sellerId,
                page = 1,
                sort = uiState.sort,
                filters = filters,
            ).onSuccess { result ->
                update(
                    uiState.copy(
                        sellerItemsState = uiState.sellerItemsState.copy(
                            isRefreshing = false,
                            adverts = result.results,
                            currentPage = 1,
                            hasMore = result.next != null,
                        )
                    )
                )
            }.onFailure {
                update(uiState.copy(sellerItemsState = uiState.sellerItemsState.copy(isRefreshing = false)))
            }
        }
    }

    private fun loadMoreAdverts() {
        // Goes through the non-reset path, which ignores the call while busy or after the last
        // page.
        loadSellerItems(reset = false)
    }

    // --- Navigation ---

    private fun onAdvertClicked(advertId: String) {
        sendStateToUi(SellerCardState.Effect.OnAdvertClicked(advertId))
    }

    /**
     * This event is accepted but changes no state and sends no effect.
     */
    private fun onEMongoliaClicked() {
        // No action
    }

    /**
     * This event is accepted but changes no state and sends no effect.
     */
    private fun onAuthorReviewClicked() {
        // No action
    }

    // --- Contact actions ---

    private fun onContactClicked(contact: ContactItem) {
        // ADDRESS and LOCATION share one effect. contact.value is passed through unchanged for
        // every type.
        val effect = when (contact.type) {
            ContactType.PHONE -> SellerCardState.Effect.DialPhone(contact.value)
            ContactType.EMAIL -> SellerCardState.Effect.SendEmail(contact.value)
            ContactType.WEBSITE -> SellerCardState.Effect.OpenUrl(contact.value)
            ContactType.ADDRESS, ContactType.LOCATION -> SellerCardState.Effect.OpenAddress(contact.value)
        }
        sendStateToUi(effect)
    }

    /**
     * Storing before sending keeps uiState and the UI in step, and later copies in this class
     * build on the stored value.
     */
    private fun update(state: SellerCardState.UiState) {
        uiState = state
        sendStateToUi(state)
    }
}
