/*
 * Runs the limit-exceeded screen: the constructor pushes state built from the params, and onEvent
 * routes each event. Choosing use-package or pay-for-extra starts one apply request at a time.
 * Success and insufficient funds end in navigation effects, and any other outcome sets an error
 * flag that Retry answers by repeating the last option. Dismiss and the other two options only
 * navigate away, and they are ignored while a request runs.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PackageLimitExceededViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: PackageLimitExceededStateManager,
    override val navManager: PackageLimitExceededNavigationManager,
    private val params: PackageLimitExceededParams
) : ViewModel(),
    WithUIStateManger<PackageLimitExceededState>,
    WithNavigationManager<PackageLimitExceededEffect> {

    /**
     * Remembered for Retry; it stays USE_PACKAGE_ONLY if Retry arrives before any selection.
     */
    private var lastSelectedOption: LimitOptionType = LimitOptionType.USE_PACKAGE_ONLY

    /**
     * Copies the params into state; isLoading and isError start false through the state's
     * defaults.
     */
    init {
        push(
            PackageLimitExceededState(
                title = params.title,
                subtitle = params.subtitle,
                options = params.options,
                packageId = params.packageId,
                adIds = params.adIds,
                availableSlots = params.availableSlots,
                errorTexts = params.errorTexts
            )
        )
    }

    fun onEvent(event: PackageLimitExceededEvent) {
        when (event) {
            is PackageLimitExceededEvent.SelectOption -> handleOptionSelected(event.optionType)
            PackageLimitExceededEvent.Retry -> retry()
            PackageLimitExceededEvent.Dismiss -> dismiss()
        }
    }

    private fun handleOptionSelected(optionType: LimitOptionType) {
        when (optionType) {
            LimitOptionType.USE_PACKAGE_ONLY,
            LimitOptionType.PAY_FOR_EXTRA -> applyPackage(optionType)

            // These options send no request and act exactly like Dismiss, including its loading
            // guard.
            LimitOptionType.SELECT_LIMITED,
            LimitOptionType.UNKNOWN -> dismiss()
        }
    }

    private fun applyPackage(optionType: LimitOptionType) {
        // Drops repeat taps so only one request is in flight at a time; Retry passes through this
        // guard too.
        if (uiState.isLoading) return
        lastSelectedOption = optionType
        // Clears any earlier failure flag and records which option is loading.
        push(uiState.copy(isLoading = true, loadingOptionType = optionType, isError = false))

        viewModelScope.launch(Dispatchers.Default) {
            // On Success or InsufficientFunds, isLoading is left true, so further taps stay
            // ignored; every other result and any failed Result clear loading and set isError.
            repository.applyPackage(
                params.packageId,
                params.adIds,
                optionType.key
            ).fold(
                onSuccess = { result ->
                    when (result) {
                        is PackageApplyResult.Success -> navigate(PackageLimitExceededEffect.Success)
                        is PackageApplyResult.InsufficientFunds -> navigate(PackageLimitExceededEffect.NavigateToWallet)
                        else -> push(
                            uiState.copy(isLoading = false, loadingOptionType = null, isError = true)
                        )
                    }
                },
                onFailure = {
                    push(
                        uiState.copy(isLoading = false, loadingOptionType = null, isError = true)
                    )
                }
            )
        }
    }

    private fun retry() {
        applyPackage(lastSelectedOption)
    }

    private fun dismiss() {
        // Closing is blocked while an apply request runs.
        if (uiState.isLoading) return
        navigate(PackageLimitExceededEffect.Dismissed)
    }
}
