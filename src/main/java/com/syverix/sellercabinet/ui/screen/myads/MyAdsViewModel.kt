/*
 * Drives the seller's ad list screen: MyAdsViewModel turns MyAdsEvent values into state copies
 * pushed through its state manager and into MyAdsEffect values sent with navigate, and MyAdsPage
 * wires it into composition. Filter, sort and advanced-filter changes first write activeFilters
 * and clear the selection, then call loadMyAds, which fetches the first page again; loadMoreAds
 * appends later pages using the stored next cursor. Hide and delete send the selected ids to the
 * repository, show a snackbar, keep an undo token with a timer that clears it, and reload.
 * MyAdsPage turns values that other destinations leave in the back stack entry's savedStateHandle,
 * and the navigator's ad changes, into onEvent calls.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.FilterSheetButtons
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.MoreFiltersParams
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.myads.BulkActionResultData
import com.syverix.sellercabinet.domain.repository.myads.UndoResultData
import com.syverix.sellercabinet.ui.SellerCabinetStrings
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.observeSavedStateNullable
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * Every state change here reads the current state with uiState, copies it and pushes the
 * copy. Work launched on Dispatchers.Default does the same, so each push builds on whatever state
 * is current at that moment.
 */
class MyAdsViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: MyAdsStateManager,
    override val navManager: MyAdsNavigationManager,
    private val strings: SellerCabinetStrings
): ViewModel(),
    WithUIStateManger<MyAdsState>,
    WithNavigationManager<MyAdsEffect> {

    /**
     * Holds the timer started by startUndoTimer. It is cancelled before a new timer starts and
     * when undo is requested, so only the latest timer can clear the token.
     */
    private var undoJob: Job? = null

    /**
     * The page-append coroutine started by loadMoreAds. loadMyAds cancels it before fetching the
     * first page again.
     */
    private var loadMoreJob: Job? = null

    /**
     * The loading-error texts go into state before the first request is made, so the error view
     * has its texts even if that first request fails.
     */
    init {
        push(
            uiState.copy(
                loadingErrorTitle = strings.loadingErrorTitle,
                loadingErrorDescription = strings.loadingErrorDescription,
                loadingErrorRetryButton = strings.loadingErrorRetryButton
            )
        )
        onEvent(MyAdsEvent.LoadMyAds)
    }

    /**
     * Single entry point for both the screen and the result observers in MyAdsPage. Each branch
     * changes state, emits an effect through navigate, or both. Internal effects (sheets, dialogs,
     * in-feature screens) and External ones are sent the same way, and MyAdsPage hands every
     * effect to onNavigate.
     */
    fun onEvent(event: MyAdsEvent) {
        when (event) {
            is MyAdsEvent.LoadMyAds -> loadMyAds()
            is MyAdsEvent.LoadMore -> loadMoreAds()
            is MyAdsEvent.SelectAd -> toggleAdSelection(event.adId)
            is MyAdsEvent.SelectAll -> selectAll()
            is MyAdsEvent.DeselectAll -> deselectAll()
            is MyAdsEvent.FilterByStatus -> filterByStatus(event.statusKey)
            is MyAdsEvent.FilterByPromotions -> filterByPromotions(event.promotionKeys)
            is MyAdsEvent.FilterByCategories -> filterByCategories(event.categoryKeys)
            is MyAdsEvent.SetSort -> setSort(event.sortKey)
            is MyAdsEvent.ApplyAdvancedFilters -> applyAdvancedFilters(event)
            is MyAdsEvent.ApplyMoreFiltersFromRepository -> applyMoreFiltersFromRepository()
            is MyAdsEvent.ShowStatusSheet -> showStatusSheet()
            is MyAdsEvent.ShowPromotionSheet -> showPromotionSheet()
            is MyAdsEvent.ShowCategorySheet -> showCategorySheet()
            is MyAdsEvent.ShowSortSheet -> showSortSheet()
            is MyAdsEvent.HideSelectedAds -> hideSelectedAds()
            is MyAdsEvent.ShowDeleteConfirmation -> showDeleteConfirmation()
            is MyAdsEvent.ConfirmDeleteAds -> deleteSelectedAds()
            is MyAdsEvent.UndoAction -> undoAction()
            is MyAdsEvent.DismissSnackbar -> dismissSnackbar()
            is MyAdsEvent.ShowSnackbar -> showSnackbar(event.message)
            is MyAdsEvent.OnPackageApplySuccess -> onPackageApplySuccess(event.message)
            // Локальные навигации из экрана
            is MyAdsEvent.NavigateBack -> navigate(MyAdsEffect.External.NavigateBack)
            is MyAdsEvent.NavigateToAdDetails -> navigate(MyAdsEffect.External.NavigateToAdDetails(event.adId))
            is MyAdsEvent.NavigateToPromotion -> navigate(MyAdsEffect.Internal.NavigateToPromotion)
            is MyAdsEvent.NavigateToMoreFilters -> {
                // The more-filters screen gets its whole input as one JSON string of
                // MoreFiltersParams: the filter catalogue (an empty Filters when none is loaded
                // yet), the active filters and the texts. When no sheet texts are loaded, buttons
                // with empty labels are passed so the params can still be built.
                val json = Json.encodeToString(
                    MoreFiltersParams.serializer(),
                    MoreFiltersParams(
                        filters = uiState.filters ?: Filters(),
                        activeFilters = uiState.activeFilters,
                        bottomSheetTexts = uiState.uiTexts?.filterBottomSheet ?: FilterBottomSheetTexts(
                            singleSelect = FilterSheetButtons("", ""),
                            multiSelect = FilterSheetButtons("", "")
                        ),
                        screenTexts = uiState.uiTexts?.screenMoreFilters
                    )
                )
                navigate(MyAdsEffect.Internal.NavigateToMoreFilters(json))
            }
            is MyAdsEvent.NavigateToPackageApply -> {
                // Falls back to an empty text when none is loaded. An empty message that comes
                // back through packageSuccessMessage makes onPackageApplySuccess reload without
                // showing a snackbar.
                val successMsg = uiState.uiTexts?.snackbarSuccess?.promotionApplied ?: ""
                navigate(MyAdsEffect.Internal.NavigateToPackageApply(event.vasPackageId, successMsg))
            }
            is MyAdsEvent.OnAdChanged -> loadMyAds()
        }
    }

    /**
     * Always requests the first page (next = null) and replaces the list rather than appending.
     * The catalogue fields (packageSection, config, uiTexts, filters, sorting) keep their previous
     * values when the response omits them. Ads, count and next are always replaced, and the
     * selection is cleared on every successful load.
     */
    private fun loadMyAds() {
        // The loading push below also resets isLoadingMore to false. Without that reset, a
        // cancelled append could leave the flag set, and the guard in loadMoreAds would then block
        // every later LoadMore.
        loadMoreJob?.cancel()
        viewModelScope.launch(Dispatchers.Default) {
            // Показываем загрузку
            push(uiState.copy(isLoading = true, error = null, isLoadingMore = false))

            // Загружаем с текущими фильтрами (собранными из всех sheet)
            val result = repository.getMyAds(
                filters = uiState.activeFilters,
                next = null
            )

            // On failure the error becomes an empty string when the exception has no message. The
            // list and the other fields keep their previous values.
            result
                .onSuccess { data ->
                    push(
                        uiState.copy(
                            isLoading = false,
                            totalCount = data.count,
                            ads = data.ads,
                            next = data.next,
                            packageSection = data.packageSection ?: uiState.packageSection,
                            config = data.config ?: uiState.config,
                            uiTexts = data.uiTexts ?: uiState.uiTexts,
                            filters = data.filters ?: uiState.filters,
                            sorting = data.sorting ?: uiState.sorting,
                            selectedAdIds = emptySet(),
                            isAllSelected = false
                        )
                    )
                }
                .onFailure { error ->
                    push(uiState.copy(isLoading = false, error = error.message ?: ""))
                }
        }
    }

    /**
     * Requests the page after the stored next cursor with the current active filters, appends its
     * ads and stores the response's cursor for the following call.
     */
    private fun loadMoreAds() {
        // Returns early while a page is loading or when there are no more pages. The flag is
        // checked and set here, before the coroutine is launched.
        if (uiState.isLoadingMore || !uiState.hasMore) return
        push(uiState.copy(isLoadingMore = true))

        // Both the cursor and the filters are read inside the coroutine, from the state that is
        // current when it runs.
        loadMoreJob = viewModelScope.launch(Dispatchers.Default) {
            val result = repository.getMyAds(
                filters = uiState.activeFilters,
                next = uiState.next
            )

            result
                .onSuccess { data ->
                    push(
                        uiState.copy(
                            isLoadingMore = false,
                            ads = uiState.ads + data.ads,
                            next = data.next
                        )
                    )
                }
                .onFailure {
                    // A failed page only clears the loading flag. Ads and next are kept, so a
                    // later LoadMore retries the same cursor.
                    push(uiState.copy(isLoadingMore = false))
                }
        }
    }

    /**
     * Adds the id if it is not selected and removes it if it is. isAllSelected is then recomputed
     * against the ads currently marked selectable.
     */
    private fun toggleAdSelection(adId: Long) {
        val currentSelection = uiState.selectedAdIds
        val newSelection = if (adId in currentSelection) {
            currentSelection - adId
        } else {
            currentSelection + adId
        }

        val selectableAds = uiState.ads.filter { it.isSelectable }
        // isAllSelected is true when the selection size equals the number of selectable ads. For
        // example, with 3 selectable ads, toggling the third one on makes it true.
        val allSelected = newSelection.size == selectableAds.size

        push(
            uiState.copy(
                selectedAdIds = newSelection,
                isAllSelected = allSelected
            )
        )
    }

    /**
     * Selects only loaded ads whose isSelectable is true, so ads on pages not yet fetched are not
     * included.
     */
    private fun selectAll() {
        val selectableIds = uiState.ads
            .filter { it.isSelectable }
            .map { it.id }
            .toSet()

        push(
            uiState.copy(
                selectedAdIds = selectableIds,
                isAllSelected = true
            )
        )
    }

    private fun deselectAll() {
        push(
            uiState.copy(
                selectedAdIds = emptySet(),
                isAllSelected = false
            )
        )
    }

    /**
     * A null key, or a key not found in statusOptions, sets status to null, which removes the
     * status filter. The selection is then cleared and the list reloaded from the first page.
     */
    private fun filterByStatus(statusKey: String?) {
        val statusOption = statusKey?.let {
            uiState.statusOptions.find { option -> option.key == it }
        }

        push(
            uiState.copy(
                activeFilters = uiState.activeFilters.copy(
                    status = statusOption
                ),
                selectedAdIds = emptySet(),
                isAllSelected = false
            )
        )

        // Перезагружаем с новыми фильтрами
        loadMyAds()
    }

    /**
     * Options keep the order of promotionOptions, not of promotionKeys. Unknown keys are dropped,
     * and an empty key list leaves promotions empty.
     */
    private fun filterByPromotions(promotionKeys: List<String>) {
        val selectedPromotions = uiState.promotionOptions
            .filter { it.key in promotionKeys }

        push(
            uiState.copy(
                activeFilters = uiState.activeFilters.copy(
                    promotions = selectedPromotions
                ),
                selectedAdIds = emptySet(),
                isAllSelected = false
            )
        )

        loadMyAds()
    }

    /**
     * The sheet gets the current selected key so it opens on the current choice. MyAdsPage turns a
     * statusResult value on the back stack entry into FilterByStatus.
     */
    private fun showStatusSheet() {
        navigate(
            MyAdsEffect.Internal.ShowStatusSheet(
                statuses = uiState.statusOptions,
                selectedStatusKey = uiState.activeFilters.status?.key,
                title = uiState.statusFilterLabel,
                btnReset = uiState.uiTexts?.filterBottomSheet?.singleSelect?.buttonReset ?: ""
            )
        )
    }

    private fun showPromotionSheet() {
        navigate(
            MyAdsEffect.Internal.ShowPromotionSheet(
                promotions = uiState.promotionOptions,
                selectedPromotionKeys = uiState.activeFilters.promotionKeys,
                title = uiState.promotionFilterLabel,
                buttons = uiState.uiTexts?.filterBottomSheet?.multiSelect
            )
        )
    }

    /**
     * Matches keys the same way as filterByPromotions, but against categoryOptions. MyAdsPage
     * feeds it from the categoryResult entry.
     */
    private fun filterByCategories(categoryKeys: List<String>) {
        val selectedCategories = uiState.categoryOptions
            .filter { it.key in categoryKeys }

        push(
            uiState.copy(
                activeFilters = uiState.activeFilters.copy(
                    categories = selectedCategories
                ),
                selectedAdIds = emptySet(),
                isAllSelected = false
            )
        )

        loadMyAds()
    }

    /**
     * A key absent from sortOptions sets sort to null, which clears the sort choice before the
     * reload.
     */
    private fun setSort(sortKey: String?) {
        val sortOption = uiState.sortOptions.find { it.key == sortKey }

        push(
            uiState.copy(
                activeFilters = uiState.activeFilters.copy(
                    sort = sortOption
                ),
                selectedAdIds = emptySet(),
                isAllSelected = false
            )
        )

        loadMyAds()
    }

    private fun showCategorySheet() {
        navigate(
            MyAdsEffect.Internal.ShowCategorySheet(
                categories = uiState.categoryOptions,
                selectedCategoryKeys = uiState.activeFilters.categoryKeys,
                title = uiState.categoryFilterLabel,
                buttons = uiState.uiTexts?.filterBottomSheet?.multiSelect
            )
        )
    }

    /**
     * The selected key is read from currentSortOption, not from activeFilters.sort as the other
     * sheets do.
     */
    private fun showSortSheet() {
        navigate(
            MyAdsEffect.Internal.ShowSortSheet(
                sortOptions = uiState.sortOptions,
                selectedSortKey = uiState.currentSortOption?.key,
                title = uiState.uiTexts?.screenMyAds?.sortLabel ?: ""
            )
        )
    }

    /**
     * Location keys are matched against locationOptions in the event's key order, and unknown keys
     * are dropped. Keyword, phone and the price bounds are copied from the event as given. Status,
     * promotions, categories and sort keep their current values.
     */
    private fun applyAdvancedFilters(event: MyAdsEvent.ApplyAdvancedFilters) {
        val locations = event.locationKeys.mapNotNull { key ->
            uiState.locationOptions.find { it.key == key }
        }

        push(
            uiState.copy(
                activeFilters = uiState.activeFilters.copy(
                    keyword = event.keyword,
                    locations = locations,
                    phone = event.phone,
                    priceMin = event.priceMin,
                    priceMax = event.priceMax
                ),
                selectedAdIds = emptySet(),
                isAllSelected = false
            )
        )

        loadMyAds()
    }

    /**
     * Replaces the whole activeFilters with repository.filters, including every field set from the
     * sheets. MyAdsPage sends this event when moreFiltersApplied is true.
     */
    private fun applyMoreFiltersFromRepository() {
        push(
            uiState.copy(
                activeFilters = repository.filters,
                selectedAdIds = emptySet(),
                isAllSelected = false
            )
        )

        loadMyAds()
    }

    private fun hideSelectedAds() {
        viewModelScope.launch(Dispatchers.Default) {
            // The ids are read inside the coroutine, so they are the selection at the moment it
            // runs.
            val selectedIds = uiState.selectedAdIds.toList()

            val result = repository.hideAds(selectedIds)

            result
                .onSuccess { data ->
                    when (data) {
                        is BulkActionResultData.Success -> {
                            // An affectedCount of 1 uses hideSingle. Any other count uses
                            // hidePlural with {n} replaced, so 3 hidden ads turn "Hidden {n}" into
                            // "Hidden 3".
                            val message = if (data.affectedCount == 1) {
                                uiState.uiTexts?.snackbarSuccess?.hideSingle ?: ""
                            } else {
                                (uiState.uiTexts?.snackbarSuccess?.hidePlural ?: "")
                                    .replace("{n}", data.affectedCount.toString())
                            }

                            // The undo timeout is 5 seconds when no config is loaded. This push
                            // must come before startUndoTimer, because the timer reads
                            // undoTimeoutSeconds from state.
                            push(
                                uiState.copy(
                                    selectedAdIds = emptySet(),
                                    isAllSelected = false,
                                    snackbarMessage = message,
                                    undoToken = data.undoToken,
                                    undoTimeoutSeconds = uiState.config?.undoTimeoutSeconds ?: 5
                                )
                            )

                            // Запускаем таймер отмены
                            startUndoTimer()

                            // The reload refreshes the list and clears the selection again. The
                            // undo snackbar survives it, because loadMyAds does not touch
                            // snackbarMessage or undoToken.
                            loadMyAds()
                        }

                        is BulkActionResultData.Error -> {
                            // A reported error only shows its message. The selection and the list
                            // stay unchanged, as they also do for a thrown failure below.
                            push(uiState.copy(snackbarMessage = data.message))
                        }
                    }
                }
                .onFailure { error ->
                    push(uiState.copy(snackbarMessage = error.message ?: ""))
                }
        }
    }

    /**
     * Does nothing when the dialog texts are not loaded; otherwise it opens the dialog with the
     * selected count. MyAdsPage turns deleteConfirmed = true into ConfirmDeleteAds.
     */
    private fun showDeleteConfirmation() {
        uiState.uiTexts?.dialogDelete?.let { texts ->
            navigate(
                MyAdsEffect.Internal.ShowDeleteConfirmation(
                    count = uiState.selectedCount,
                    texts = texts
                )
            )
        }
    }

    /**
     * Follows the same flow as hideSelectedAds with the delete texts, except that the timer starts
     * only when an undo token is returned.
     */
    private fun deleteSelectedAds() {
        viewModelScope.launch(Dispatchers.Default) {
            val selectedIds = uiState.selectedAdIds.toList()

            val result = repository.deleteAds(selectedIds)

            result
                .onSuccess { data ->
                    when (data) {
                        is BulkActionResultData.Success -> {
                            val message = if (data.affectedCount == 1) {
                                uiState.uiTexts?.snackbarSuccess?.deleteSingle ?: ""
                            } else {
                                (uiState.uiTexts?.snackbarSuccess?.deletePlural ?: "")
                                    .replace("{n}", data.affectedCount.toString())
                            }

                            push(
                                uiState.copy(
                                    selectedAdIds = emptySet(),
                                    isAllSelected = false,
                                    snackbarMessage = message,
                                    undoToken = data.undoToken,
                                    undoTimeoutSeconds = uiState.config?.undoTimeoutSeconds ?: 5
                                )
                            )

                            // Если есть undo token, запускаем таймер
                            if (data.undoToken != null) {
                                startUndoTimer()
                            }

                            loadMyAds()
                        }

                        is BulkActionResultData.Error -> {
                            push(uiState.copy(snackbarMessage = data.message))
                        }
                    }
                }
                .onFailure { error ->
                    push(uiState.copy(snackbarMessage = error.message ?: ""))
                }
        }
    }

    /**
     * Nothing happens without a token, for example when none was issued or the timer has already
     * cleared it. The timer is cancelled first so it cannot clear the token while the request
     * runs. Every outcome clears undoToken, and only Success reloads the list.
     */
    private fun undoAction() {
        val undoToken = uiState.undoToken ?: return

        // Отменяем таймер
        undoJob?.cancel()

        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.undoAction(undoToken)

            result
                .onSuccess { data ->
                    when (data) {
                        is UndoResultData.Success -> {
                            // Сбрасываем состояние undo и обновляем список
                            push(uiState.copy(snackbarMessage = null, undoToken = null))
                            loadMyAds()
                        }

                        is UndoResultData.Expired -> {
                            // Просто убираем snackbar, т.к. время вышло
                            push(uiState.copy(snackbarMessage = null, undoToken = null))
                        }

                        is UndoResultData.Error -> {
                            // The snackbar now shows the returned error text in place of the
                            // success message. No undo is possible afterwards.
                            push(uiState.copy(snackbarMessage = data.message, undoToken = null))
                        }
                    }
                }
                .onFailure {
                    // A thrown failure just hides the snackbar, the same as Expired.
                    push(uiState.copy(snackbarMessage = null, undoToken = null))
                }
        }
    }

    /**
     * Launched without Dispatchers.Default, so it runs on viewModelScope's main dispatcher. With
     * undoTimeoutSeconds 5 it waits 5000 ms and then clears only the token. The snackbar text is
     * not cleared here.
     */
    private fun startUndoTimer() {
        undoJob?.cancel()
        undoJob = viewModelScope.launch {
            val timeoutMs = uiState.undoTimeoutSeconds * 1000L
            delay(timeoutMs)
            // После таймаута сбрасываем undo token
            push(uiState.copy(undoToken = null))
        }
    }

    private fun dismissSnackbar() {
        push(uiState.copy(snackbarMessage = null))
    }

    private fun showSnackbar(message: String) {
        push(uiState.copy(snackbarMessage = message))
    }

    /**
     * An empty message skips the snackbar. The reload runs either way, so packageSection and the
     * list come from a fresh response.
     */
    private fun onPackageApplySuccess(message: String) {
        if (message.isNotEmpty()) push(uiState.copy(snackbarMessage = message))
        loadMyAds()
    }
}

/**
 * The viewModel factory lambda creates the view model through getViewModel only when the owner has
 * none yet. The page then collects its state, forwards every effect to onNavigate, and starts one
 * observer per result key that other destinations write to savedStateHandle.
 */
@Composable
fun MyAdsPage(
    getViewModel: () -> MyAdsViewModel,
    navController: NavController,
    navigator: SellerCabinetNavigator,
    onNavigate: (MyAdsEffect) -> Unit,
) {
    val viewModel = viewModel {
        getViewModel()
    }

    val uiState = viewModel.provideUIState().collectAsState()

    // Every effect keyed on Unit starts once when the page enters composition and is cancelled
    // when the page leaves it.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            onNavigate(effect)
        }
    }

    // Each result key maps to one event. categoryResult and promotionResult carry key lists,
    // statusResult may carry null to clear the status, and sortResult carries a single key.
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<List<String>>(
            navController,
            "categoryResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.FilterByCategories(selected))
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<List<String>>(
            navController,
            "promotionResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.FilterByPromotions(selected))
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedStateNullable<String>(
            navController,
            "statusResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.FilterByStatus(selected))
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<String>(
            navController,
            "sortResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.SetSort(selected))
        }
    }

    // A false value is ignored, so only an explicit apply reloads the list.
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<Boolean>(
            navController,
            "moreFiltersApplied"
        ) { applied ->
            if (applied) {
                viewModel.onEvent(MyAdsEvent.ApplyMoreFiltersFromRepository)
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<Boolean>(
            navController,
            "deleteConfirmed"
        ) { confirmed ->
            if (confirmed) {
                viewModel.onEvent(MyAdsEvent.ConfirmDeleteAds)
            }
        }
    }

    LaunchedEffect(Unit) {
        // The apply sheet writes its message to this entry. It is taken while the page is composed
        // (here, or by the effect below on coming back), so the list and the package card reload
        // and the snackbar shows: one already in the state as the screen comes back is dismissed
        // at once by the screen's undo-token effect.
        val handle = navController.currentBackStackEntry?.savedStateHandle ?: return@LaunchedEffect
        // filterNotNull skips the initial null and the null written back on the next line, so each
        // message is handled once.
        handle.getStateFlow<String?>("packageSuccessMessage", null).filterNotNull().collect { message ->
            handle["packageSuccessMessage"] = null
            viewModel.onEvent(MyAdsEvent.OnPackageApplySuccess(message))
        }
    }

    // Read on every recomposition. When navigation changes the current entry, the effect below is
    // keyed anew and checks that entry once.
    val currentEntry = navController.currentBackStackEntry
    LaunchedEffect(currentEntry) {
        // One-shot message: cleared once consumed so it is shown only once
        val handle = currentEntry?.savedStateHandle
        val message = handle?.get<String>("packageSuccessMessage")
        if (message != null) {
            currentEntry?.savedStateHandle?.set("packageSuccessMessage", null)
            viewModel.onEvent(MyAdsEvent.OnPackageApplySuccess(message))
        }
    }

    // Any change reported by the navigator reloads the first page. The changed ids travel in the
    // event, but onEvent only calls loadMyAds for it.
    LaunchedEffect(Unit) {
        navigator.adChanged.collect { changedIds ->
            viewModel.onEvent(MyAdsEvent.OnAdChanged(changedIds))
        }
    }

    // The screen gets the latest collected state value and sends its events straight to onEvent.
    MyAdsScreen(
        state = uiState.value,
        onEvent = viewModel::onEvent,
    )
}
