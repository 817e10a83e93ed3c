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
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Every state change here reads the current state with getUiState(), copies it and pushes the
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
     * Holds the single pending undo countdown. It is replaced when a new countdown starts and
     * cancelled when undo is requested, so only one token expiry can be pending.
     */
    private var undoJob: Job? = null

    init {
        // The error texts are set before the first load, so a failure on that load already has
        // strings to show.
        push(
            getUiState().copy(
                errorTitle = strings.loadingErrorTitle,
                errorDescription = strings.loadingErrorDescription,
                errorRetryButton = strings.loadingErrorRetryButton
            )
        )
        // The first page loads as soon as the ViewModel is created.
        onEvent(MyAdsEvent.LoadMyAds)
    }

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
                // The more-filters screen receives its state as a JSON argument. Missing filters
                // and texts are replaced by empty defaults so encoding always has values for them.
                val json = Json.encodeToString(
                    MoreFiltersParams.serializer(),
                    MoreFiltersParams(
                        filters = getUiState().filters ?: Filters(),
                        activeFilters = getUiState().activeFilters,
                        texts = getUiState().uiTexts?.filterBottomSheet ?: FilterBottomSheetTexts(
                            singleSelect = FilterSheetButtons("", ""),
                            multiSelect = FilterSheetButtons("", "")
                        ),
                        uiTexts = getUiState().uiTexts?.screenMoreFilters
                    )
                )
                navigate(MyAdsEffect.Internal.NavigateToMoreFilters(json))
            }
            is MyAdsEvent.NavigateToPackageApply -> {
                // The message is passed on as "" when the success text is missing.
                val successMsg = getUiState().uiTexts?.snackbarSuccess?.promotionApplied ?: ""
                navigate(MyAdsEffect.Internal.NavigateToPackageApply(event.packageId, successMsg))
            }
            is MyAdsEvent.OnAdChanged -> loadMyAds()
        }
    }

    private fun loadMyAds() {
        // This is a full reload. The cursor starts from null, the ad list is replaced and the
        // selection is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            // Показываем загрузку
            push(getUiState().copy(isLoading = true, error = null))

            // Загружаем с текущими фильтрами (собранными из всех sheet)
            val result = repository.getMyAds(
                filters = getUiState().activeFilters,
                afterCursor = null
            )

            result
                .onSuccess { data ->
                    push(
                        getUiState().copy(
                            isLoading = false,
                            count = data.count,
                            ads = data.ads,
                            next = data.next,
                            packageSection = data.packageSection ?: getUiState().packageSection,
                            config = data.config ?: getUiState().config,
                            uiTexts = data.uiTexts ?: getUiState().uiTexts,
                            filters = data.filters ?: getUiState().filters,
                            sorting = data.sorting ?: getUiState().sorting,
                            selectedAdIds = emptySet(),
                            isSelectAll = false
                        )
                    )
                }
                .onFailure { error ->
                    push(getUiState().copy(isLoading = false, error = error.message ?: ""))
                }
        }
    }

    private fun loadMoreAds() {
        // Returns early while a page is loading or when there are no more pages. The flag is
        // checked here, but it is set only inside the launched coroutine.
        if (getUiState().isLoadingMore || !getUiState().hasMore) return

        viewModelScope.launch(Dispatchers.Default) {
            push(getUiState().copy(isLoadingMore = true))

            val result = repository.getMyAds(
                filters = getUiState().activeFilters,
                afterCursor = getUiState().next
            )

            result
                .onSuccess { data ->
                    push(
                        getUiState().copy(
                            isLoadingMore = false,
                            ads = getUiState().ads + data.ads,
                            next = data.next
                        )
                    )
                }
                .onFailure {
                    push(getUiState().copy(isLoadingMore = false))
                }
        }
    }

    private fun toggleAdSelection(adId: Long) {
        val currentSelection = getUiState().selectedAdIds
        val newSelection = if (adId in currentSelection) {
            currentSelection - adId
        } else {
            currentSelection + adId
        }

        val selectableAds = getUiState().ads.filter { it.isSelectable }
        // isSelectAll is true when the selection size equals the number of selectable ads. For
        // example, with 3 selectable ads, toggling the third one on makes it true.
        val allSelected = newSelection.size == selectableAds.size

        push(
            getUiState().copy(
                selectedAdIds = newSelection,
                isSelectAll = allSelected
            )
        )
    }

    private fun selectAll() {
        // Only selectable ads are collected, so non-selectable ads never enter selectedAdIds
        // through select-all.
        val selectableIds = getUiState().ads
            .filter { it.isSelectable }
            .map { it.id }
            .toSet()

        push(
            getUiState().copy(
                selectedAdIds = selectableIds,
                isSelectAll = true
            )
        )
    }

    private fun deselectAll() {
        push(
            getUiState().copy(
                selectedAdIds = emptySet(),
                isSelectAll = false
            )
        )
    }

    private fun filterByStatus(statusKey: String?) {
        // A null key, or a key not found in statusOptions, clears the status filter.
        val statusOption = statusKey?.let {
            getUiState().statusOptions.find { option -> option.key == it }
        }

        // The selection is cleared before the reload because the filtered list may no longer
        // contain the selected ads.
        push(
            getUiState().copy(
                activeFilters = getUiState().activeFilters.copy(
                    status = statusOption
                ),
                selectedAdIds = emptySet(),
                isSelectAll = false
            )
        )

        // Перезагружаем с новыми фильтрами
        loadMyAds()
    }

    private fun filterByPromotions(promotionKeys: List<String>) {
        // Keys without a matching option are dropped, and an empty list clears the promotion
        // filter.
        val selectedPromotions = getUiState().promotionOptions
            .filter { it.key in promotionKeys }

        push(
            getUiState().copy(
                activeFilters = getUiState().activeFilters.copy(
                    promotions = selectedPromotions
                ),
                selectedAdIds = emptySet(),
                isSelectAll = false
            )
        )

        loadMyAds()
    }

    private fun showStatusSheet() {
        navigate(
            MyAdsEffect.Internal.ShowStatusSheet(
                options = getUiState().statusOptions,
                selectedKey = getUiState().activeFilters.status?.key,
                title = getUiState().statusFilterLabel,
                resetLabel = getUiState().uiTexts?.filterBottomSheet?.singleSelect?.buttonReset ?: ""
            )
        )
    }

    private fun showPromotionSheet() {
        navigate(
            MyAdsEffect.Internal.ShowPromotionSheet(
                options = getUiState().promotionOptions,
                selectedKeys = getUiState().activeFilters.promotionKeys,
                title = getUiState().promotionFilterLabel,
                texts = getUiState().uiTexts?.filterBottomSheet?.multiSelect
            )
        )
    }

    private fun filterByCategories(categoryKeys: List<String>) {
        val selectedCategories = getUiState().categoryOptions
            .filter { it.key in categoryKeys }

        push(
            getUiState().copy(
                activeFilters = getUiState().activeFilters.copy(
                    categories = selectedCategories
                ),
                selectedAdIds = emptySet(),
                isSelectAll = false
            )
        )

        loadMyAds()
    }

    private fun setSort(sortKey: String?) {
        // A null or unknown key sets sorting to null.
        val sortOption = getUiState().sortOptions.find { it.key == sortKey }

        push(
            getUiState().copy(
                activeFilters = getUiState().activeFilters.copy(
                    sorting = sortOption
                ),
                selectedAdIds = emptySet(),
                isSelectAll = false
            )
        )

        loadMyAds()
    }

    private fun showCategorySheet() {
        navigate(
            MyAdsEffect.Internal.ShowCategorySheet(
                options = getUiState().categoryOptions,
                selectedKeys = getUiState().activeFilters.categoryKeys,
                title = getUiState().categoryFilterLabel,
                texts = getUiState().uiTexts?.filterBottomSheet?.multiSelect
            )
        )
    }

    private fun showSortSheet() {
        navigate(
            MyAdsEffect.Internal.ShowSortSheet(
                options = getUiState().sortOptions,
                selectedKey = getUiState().currentSortOption?.key,
                title = getUiState().uiTexts?.screenMyAds?.sortLabel ?: ""
            )
        )
    }

    private fun applyAdvancedFilters(event: MyAdsEvent.ApplyAdvancedFilters) {
        // mapNotNull drops location keys that have no matching option.
        val locations = event.locationKeys.mapNotNull { key ->
            getUiState().locationOptions.find { it.key == key }
        }

        push(
            getUiState().copy(
                activeFilters = getUiState().activeFilters.copy(
                    keyword = event.keyword,
                    locationKeys = locations,
                    phone = event.phone,
                    priceMin = event.priceMin,
                    priceMax = event.priceMax
                ),
                selectedAdIds = emptySet(),
                isSelectAll = false
            )
        )

        loadMyAds()
    }

    private fun applyMoreFiltersFromRepository() {
        // The whole active filter set is replaced with the one held by the repository, not merged
        // with it.
        push(
            getUiState().copy(
                activeFilters = repository.filters,
                selectedAdIds = emptySet(),
                isSelectAll = false
            )
        )

        loadMyAds()
    }

    private fun hideSelectedAds() {
        viewModelScope.launch(Dispatchers.Default) {
            // Takes a snapshot of the selected ids when the request starts.
            val selectedIds = getUiState().selectedAdIds.toList()

            val result = repository.hideAds(selectedIds)

            result
                .onSuccess { data ->
                    when (data) {
                        is BulkActionResultData.Success -> {
                            // Only a count of exactly 1 uses the singular text. Any other count,
                            // including 0, uses the plural text with "{n}" replaced. For example,
                            // 3 turns "{n} hidden" into "3 hidden".
                            val message = if (data.affectedCount == 1) {
                                getUiState().uiTexts?.snackbarSuccess?.hideSingle ?: ""
                            } else {
                                (getUiState().uiTexts?.snackbarSuccess?.hidePlural ?: "")
                                    .replace("{n}", data.affectedCount.toString())
                            }

                            push(
                                getUiState().copy(
                                    selectedAdIds = emptySet(),
                                    isSelectAll = false,
                                    snackbarMessage = message,
                                    undoToken = data.undoToken,
                                    undoTimeoutSeconds = getUiState().config?.undoTimeoutSeconds ?: 5
                                )
                            )

                            // Запускаем таймер отмены
                            startUndoTimer()

                            // The reload runs after the undo state is pushed, so the snackbar and
                            // token survive the list refresh.
                            loadMyAds()
                        }

                        is BulkActionResultData.Error -> {
                            // The server's error message is shown, and the selection is kept so
                            // the user can retry.
                            push(getUiState().copy(snackbarMessage = data.message))
                        }
                    }
                }
                .onFailure { error ->
                    push(getUiState().copy(snackbarMessage = error.message ?: ""))
                }
        }
    }

    private fun showDeleteConfirmation() {
        // No dialog is shown while the delete texts have not loaded.
        getUiState().uiTexts?.dialogDelete?.let { texts ->
            navigate(
                MyAdsEffect.Internal.ShowDeleteConfirmation(
                    count = getUiState().selectedCount,
                    texts = texts
                )
            )
        }
    }

    private fun deleteSelectedAds() {
        viewModelScope.launch(Dispatchers.Default) {
            val selectedIds = getUiState().selectedAdIds.toList()

            val result = repository.deleteAds(selectedIds)

            result
                .onSuccess { data ->
                    when (data) {
                        is BulkActionResultData.Success -> {
                            val message = if (data.affectedCount == 1) {
                                getUiState().uiTexts?.snackbarSuccess?.deleteSingle ?: ""
                            } else {
                                (getUiState().uiTexts?.snackbarSuccess?.deletePlural ?: "")
                                    .replace("{n}", data.affectedCount.toString())
                            }

                            push(
                                getUiState().copy(
                                    selectedAdIds = emptySet(),
                                    isSelectAll = false,
                                    snackbarMessage = message,
                                    undoToken = data.undoToken,
                                    undoTimeoutSeconds = getUiState().config?.undoTimeoutSeconds ?: 5
                                )
                            )

                            // Если есть undo token, запускаем таймер
                            if (data.undoToken != null) {
                                // The countdown starts only when the server returned an undo
                                // token.
                                startUndoTimer()
                            }

                            loadMyAds()
                        }

                        is BulkActionResultData.Error -> {
                            push(getUiState().copy(snackbarMessage = data.message))
                        }
                    }
                }
                .onFailure { error ->
                    push(getUiState().copy(snackbarMessage = error.message ?: ""))
                }
        }
    }

    private fun undoAction() {
        // If there is no token, the undo window has passed and the request is ignored.
        val undoToken = getUiState().undoToken ?: return

        // Отменяем таймер
        undoJob?.cancel()

        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.undoAction(undoToken)

            result
                .onSuccess { data ->
                    when (data) {
                        is UndoResultData.Success -> {
                            // Сбрасываем состояние undo и обновляем список
                            push(getUiState().copy(snackbarMessage = null, undoToken = null))
                            // The list is reloaded only on Success, because only then has the
                            // server restored the ads.
                            loadMyAds()
                        }

                        is UndoResultData.Expired -> {
                            // Просто убираем snackbar, т.к. время вышло
                            push(getUiState().copy(snackbarMessage = null, undoToken = null))
                        }

                        is UndoResultData.Error -> {
                            // The error text replaces the snackbar, and the token is dropped so it
                            // cannot be used again.
                            push(getUiState().copy(snackbarMessage = data.message, undoToken = null))
                        }
                    }
                }
                .onFailure {
                    // On failure the snackbar and token are both cleared without any message.
                    push(getUiState().copy(snackbarMessage = null, undoToken = null))
                }
        }
    }

    private fun startUndoTimer() {
        undoJob?.cancel()
        // Uses viewModelScope's default dispatcher, unlike the Default-dispatcher jobs above. The
        // timeout is read when the timer starts, after the caller has pushed undoTimeoutSeconds.
        // For example, 5 seconds gives a delay of 5000 ms. When it fires, only undoToken is
        // cleared and snackbarMessage stays.
        undoJob = viewModelScope.launch {
            // The 1000L literal makes the product a Long, so large second counts cannot overflow
            // before the delay.
            val timeoutMs = getUiState().undoTimeoutSeconds * 1000L
            delay(timeoutMs)
            // После таймаута сбрасываем undo token
            push(getUiState().copy(undoToken = null))
        }
    }

    private fun dismissSnackbar() {
        push(getUiState().copy(snackbarMessage = null))
    }

    private fun showSnackbar(message: String) {
        push(getUiState().copy(snackbarMessage = message))
    }

    private fun onPackageApplySuccess(message: String) {
        push(getUiState().copy(snackbarMessage = message))
        // Reloads the list so it reflects the applied package.
        loadMyAds()
    }
}
