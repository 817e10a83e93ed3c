/*
 * Drives a screen where the seller picks ads to place into one promotion package and then applies
 * the package to them. The state is read through uiState and replaced as a whole with
 * push(copy(...)), while one-shot actions such as sheets and back navigation go out through
 * navigate. Creating the instance seeds the state and starts the first page load. User actions
 * come in through onEvent and either edit the selection locally or call the repository on a
 * background coroutine. Applying either opens a confirmation sheet, or, when the selection is over
 * the slot limit, calls the repository at once and picks a sheet, back navigation or an error
 * message from the result.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageTexts
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * packageId is fixed for the life of the instance and is sent with every load, apply and sheet
 * effect.
 */
class PackageApplyViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: PackageApplyStateManager,
    override val navManager: PackageApplyNavigationManager,
    private val packageId: Long,
) : ViewModel(),
    WithUIStateManger<PackageApplyState>,
    WithNavigationManager<PackageApplyEffect> {

    private val logger = Logger.withTag("PackageApplyViewModel")

    /**
     * Stays empty until setSuccessMessageTemplate is called; it is read only when the confirmation
     * sheet's texts are built.
     */
    private var successMessageTemplate: String = ""

    /**
     * Holds only the running load so that a new load can cancel it; apply coroutines are not
     * tracked here.
     */
    private var loadJob: Job? = null

    init {
        // Seeds packageId and banner visibility before the first load is dispatched; the banner
        // shows only while the repository reports it not dismissed.
        push(
            uiState.copy(
                packageId = packageId,
                isInfoBannerVisible = !repository.isInfoBannerDismissed()
            )
        )
        onEvent(PackageApplyEvent.LoadPackageAds)
    }

    /**
     * With resetPagination true it fetches page 1 and replaces the list; with false it fetches
     * nextPage and appends. For example, nextPage 3 requests page 3, and nextPage becomes 4 if
     * hasMore, else null.
     */
    private fun loadPackageAds(resetPagination: Boolean = true, preserveSelection: Boolean = false) {
        logger.d { "loadPackageAds called, packageId=$packageId, reset=$resetPagination" }

        // Cancelling first keeps an older, slower response from overwriting newer results; the
        // ensureActive after the call throws in a cancelled job, so its result is never pushed.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            // A full reload sets isLoading and an append sets isLoadingMore, so the UI can show
            // the matching indicator.
            push(uiState.copy(isLoading = resetPagination, isLoadingMore = !resetPagination))

            val sort = uiState.currentSortOption?.key
            // A missing nextPage falls back to page 1.
            val page = if (resetPagination) 1 else (uiState.nextPage ?: 1)

            repository.getPackageAds(
                packageId = packageId,
                page = page,
                sort = sort
            ).also { ensureActive() }.onSuccess { result ->
                val updatedAds = if (resetPagination) result.ads else uiState.ads + result.ads
                // Selection survives when preserveSelection is set, is cleared on a full reload,
                // and is kept when appending. The sort shown is the server's current key, or else
                // the default option, or else null. isApplying is also cleared here.
                push(uiState.copy(
                    packageName = result.packageInfo.name,
                    slotsUsed = result.packageInfo.slotsUsed,
                    slotsTotal = result.packageInfo.slotsTotal,
                    ads = updatedAds,
                    selectedAdIds = if (preserveSelection) uiState.selectedAdIds else if (resetPagination) emptySet() else uiState.selectedAdIds,
                    isLoading = false,
                    isLoadingMore = false,
                    isApplying = false,
                    hasMore = result.hasMore,
                    nextPage = if (result.hasMore) page + 1 else null,
                    sortOptions = result.sorting.options,
                    currentSortOption = result.sorting.options.firstOrNull { it.key == result.sorting.current }
                        ?: result.sorting.options.firstOrNull { it.isDefault },
                    uiTexts = result.uiTexts,
                    overLimitOptions = result.overLimitOptions,
                    packagePeriod = result.packageInfo.period,
                    serviceLabel = result.packageInfo.serviceLabel,
                    confirmTexts = result.confirmTexts,
                    limitExceededTexts = result.limitExceededTexts,
                    errorTexts = result.errorTexts
                ))
                logger.d { "loaded ${result.ads.size} ads, total in state: ${uiState.ads.size}" }
            }.onFailure { error ->
                logger.e(error) { "loadPackageAds failed: ${error.message}" }
                // Ads already loaded stay in state on failure. error takes the exception
                // message, which may be null.
                push(uiState.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = error.message
                ))
            }
        }
    }

    /**
     * Texts the server did not send become empty strings and are passed to the sheet as one JSON
     * string.
     */
    private fun showConfirmationSheet() {
        val confirmTexts = uiState.confirmTexts
        val errorTexts = uiState.errorTexts

        val texts = ApplyPackageTexts(
            confirmTitleTemplate = confirmTexts?.title ?: "",
            confirmSubtitle = confirmTexts?.subtitle ?: "",
            packageLabel = confirmTexts?.rowPackage ?: "",
            durationLabel = confirmTexts?.rowDuration ?: "",
            remainingLabel = confirmTexts?.rowRemaining ?: "",
            buttonApply = confirmTexts?.buttonApply ?: "",
            buttonCancel = confirmTexts?.buttonCancel ?: "",
            errorTitle = errorTexts?.title ?: "",
            errorMessage = errorTexts?.message ?: "",
            buttonRetry = errorTexts?.buttonRetry ?: "",
            successMessageTemplate = successMessageTemplate
        )

        // With a template such as "{remaining} of {total}", 5 available slots, 2 selected and 10
        // total slots, this gives "3 of 10". The value is not clamped, so it goes below zero when
        // the selection exceeds the available slots.
        val remainingText = (confirmTexts?.remainingValue ?: "")
            .replace("{remaining}", (uiState.availableSlots - uiState.selectedCount).toString())
            .replace("{total}", uiState.slotsTotal.toString())

        navigate(
            PackageApplyEffect.ShowApplyPackageSheet(
                packageId = packageId,
                adIds = uiState.selectedAdIds.toList(),
                count = uiState.selectedCount,
                packageName = uiState.packageName,
                duration = uiState.packagePeriod,
                remainingSlots = remainingText,
                textsJson = Json.encodeToString(ApplyPackageTexts.serializer(), texts)
            )
        )
    }

    /**
     * Must be called before the confirmation sheet opens for the template to be included; a later
     * call affects only later sheets.
     */
    fun setSuccessMessageTemplate(template: String) {
        successMessageTemplate = template
    }

    /**
     * This is the single entry point for screen events; init also starts its first load through
     * here.
     */
    fun onEvent(event: PackageApplyEvent) {
        when (event) {
            is PackageApplyEvent.LoadPackageAds -> loadPackageAds()
            is PackageApplyEvent.ToggleAdSelection -> toggleAdSelection(event.adId)
            is PackageApplyEvent.ToggleSelectAll -> toggleSelectAll()
            is PackageApplyEvent.ShowSortSheet -> showSortSheet()
            is PackageApplyEvent.SetSort -> setSort(event.sortKey)
            is PackageApplyEvent.DismissInfoBanner -> dismissInfoBanner()
            is PackageApplyEvent.ApplyPackage -> applyPackage()
            is PackageApplyEvent.PackageAppliedFromSheet -> handlePackageAppliedFromSheet()
            is PackageApplyEvent.RefreshIfNeeded -> refreshIfNeeded()
            is PackageApplyEvent.DismissApplyError -> dismissApplyError()
            is PackageApplyEvent.NavigateBack -> navigate(PackageApplyEffect.NavigateBack)
            is PackageApplyEvent.NavigateToAdDetails -> {
                navigate(PackageApplyEffect.NavigateToAdDetails(event.adId))
            }
        }
    }

    /**
     * Tapping an ad adds it to the selection or removes it if it was already selected.
     */
    private fun toggleAdSelection(adId: Long) {
        val newSelected = if (uiState.selectedAdIds.contains(adId)) {
            uiState.selectedAdIds - adId
        } else {
            uiState.selectedAdIds + adId
        }
        push(uiState.copy(selectedAdIds = newSelected))
    }

    /**
     * Select-all covers only the ads loaded so far, not pages that have not been fetched yet.
     */
    private fun toggleSelectAll() {
        if (uiState.isAllSelected) {
            push(uiState.copy(selectedAdIds = emptySet()))
        } else {
            push(uiState.copy(selectedAdIds = uiState.ads.map { it.id }.toSet()))
        }
    }

    private fun showSortSheet() {
        navigate(
            PackageApplyEffect.ShowSortSheet(
                sortOptions = uiState.sortOptions,
                selectedSortKey = uiState.currentSortOption?.key,
                title = uiState.uiTexts?.sortLabel ?: ""
            )
        )
    }

    /**
     * An unknown key leaves currentSortOption null, so the reload sends no sort. The selection is
     * cleared, and the load then fetches from page 1.
     */
    private fun setSort(sortKey: String) {
        val sortOption = uiState.sortOptions.find { it.key == sortKey }
        push(uiState.copy(currentSortOption = sortOption, selectedAdIds = emptySet()))
        loadPackageAds()
    }

    private fun dismissInfoBanner() {
        // Persisting the dismissal makes the next init start with the banner hidden.
        repository.setInfoBannerDismissed(true)
        push(uiState.copy(isInfoBannerVisible = false))
    }

    private fun applyPackage() {
        // Ignores the tap when nothing is selected or an apply is still running, so a double tap
        // cannot send two requests.
        if (uiState.selectedAdIds.isEmpty() || uiState.isApplying) return

        // Over the slot limit: apply right away and let the result decide which sheet to show
        if (uiState.isLimitExceeded) {
            // The flag is set before launching so that the guard above already sees it on the next
            // tap.
            push(uiState.copy(isApplying = true))
            viewModelScope.launch(Dispatchers.Default) {
                // The selection is read inside the coroutine, when it runs; the third argument is
                // passed as null.
                repository.applyPackage(packageId, uiState.selectedAdIds.toList(), null)
                    .onSuccess { result ->
                        push(uiState.copy(isApplying = false))
                        // Both InsufficientFunds and Error end in the same generic error message;
                        // only Error logs its text.
                        when (result) {
                            is PackageApplyResult.LimitExceeded -> showLimitExceededSheet(result)
                            is PackageApplyResult.Success -> navigate(PackageApplyEffect.NavigateBack)
                            is PackageApplyResult.InsufficientFunds -> showApplyError()
                            is PackageApplyResult.Error -> {
                                logger.e { "applyPackage error: ${result.message}" }
                                showApplyError()
                            }
                        }
                    }.onFailure { error ->
                        logger.e(error) { "applyPackage failed: ${error.message}" }
                        // A thrown failure clears the flag and shows the same error message as a
                        // failed result.
                        push(uiState.copy(isApplying = false))
                        showApplyError()
                    }
            }
            return
        }

        // Non-exceeded: show confirmation sheet
        showConfirmationSheet()
    }

    /**
     * For a subtitle such as "{selected} of {available}/{total}", with 7 selected, 5 available and
     * 10 total slots, this gives "7 of 5/10". Option labels and descriptions fill their own
     * placeholders from the same result.
     */
    private fun showLimitExceededSheet(result: PackageApplyResult.LimitExceeded) {
        val limitExceededTexts = uiState.limitExceededTexts
        val errorTexts = uiState.errorTexts
        navigate(
            PackageApplyEffect.ShowLimitExceeded(
                title = limitExceededTexts?.title ?: "",
                subtitle = (limitExceededTexts?.subtitle ?: "")
                    .replace("{selected}", result.selectedCount.toString())
                    .replace("{available}", result.slotsAvailable.toString())
                    .replace("{total}", uiState.slotsTotal.toString()),
                options = uiState.overLimitOptions.map { apiOption ->
                    LimitOption(
                        type = LimitOptionType.fromKey(apiOption.id),
                        title = apiOption.label
                            .replace("{slots_available}", result.slotsAvailable.toString())
                            .replace("{selected}", result.selectedCount.toString()),
                        subtitle = apiOption.description
                            .replace("{slots_available}", result.slotsAvailable.toString())
                            .replace("{selected}", result.selectedCount.toString()),
                        badgeText = when (LimitOptionType.fromKey(apiOption.id)) {
                            // Only the pay-for-extra option shows the extra cost from this apply
                            // result; every other option keeps the price sent with the package
                            // data.
                            LimitOptionType.PAY_FOR_EXTRA -> result.extraCostFormatted
                            else -> apiOption.priceFormatted
                        }
                    )
                },
                packageId = packageId,
                adIds = uiState.selectedAdIds.toList(),
                availableSlots = result.slotsAvailable,
                errorTexts = LimitExceededErrorTexts(
                    title = errorTexts?.title ?: "",
                    message = errorTexts?.message ?: "",
                    buttonRetry = errorTexts?.buttonRetry ?: "",
                    buttonCancel = errorTexts?.buttonCancel ?: ""
                )
            )
        )
    }

    /**
     * Nothing is shown when the server sent no error message, so in that case the failure is only
     * logged.
     */
    private fun showApplyError() {
        val errorTexts = uiState.errorTexts
        val errorMessage = errorTexts?.message ?: ""
        if (errorMessage.isNotEmpty()) {
            push(uiState.copy(applyErrorMessage = errorMessage))
        }
    }

    private fun dismissApplyError() {
        // Clearing the message hides the error, and the next failure can show it again.
        push(uiState.copy(applyErrorMessage = null))
    }

    private fun handlePackageAppliedFromSheet() {
        // An apply completed inside the sheet closes this screen as well.
        navigate(PackageApplyEffect.NavigateBack)
    }

    private fun refreshIfNeeded() {
        // The flag is cleared before reloading so that repeated refresh events trigger at most one
        // reload; the reload keeps the current selection.
        if (pendingExternalReturn) {
            pendingExternalReturn = false
            loadPackageAds(preserveSelection = true)
        }
    }

    /**
     * Starts false, and while it stays false RefreshIfNeeded does nothing.
     */
    private var pendingExternalReturn = false
}
