/*
 * Drives a sheet for paying for a promotion service from the wallet. It seeds state from the
 * params, loads pricing periods, lets the user pick one and applies the service for that period.
 * Sheet events enter through onEvent, which changes state with push and sends one-off effects with
 * navigate. Repository calls run in viewModelScope on Dispatchers.Default, and every push copies
 * the current uiState, so each step keeps the fields it does not set. WalletPricingPage builds the
 * model, collects its state and passes effects to the caller.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

class WalletPricingViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: WalletPricingStateManager,
    override val navManager: WalletPricingNavigationManager,
    private val params: WalletPricingParams,
) : ViewModel(),
    WithUIStateManger<WalletPricingState>,
    WithNavigationManager<WalletPricingEffect> {

    private val logger = Logger.withTag("WalletPricingViewModel")

    /**
     * Read once from params, so loading and applying both send the same list of ads.
     */
    private val adIds = params.selectedAdIds

    /**
     * The display fields are pushed before LoadPricing, so the Loading copy and the later copies
     * keep the service name, ad count and balance while the request runs.
     */
    init {
        val state = uiState.copy(
            serviceType = params.serviceType,
            serviceName = params.serviceName,
            selectedAdCount = params.selectedAdIds.size,
            walletBalanceFormatted = params.walletBalanceFormatted,
            walletBalance = params.walletBalance,
        )
        push(state)
        onEvent(WalletPricingEvent.LoadPricing)
    }

    fun onEvent(event: WalletPricingEvent) {
        // TopUpWallet sends the current total as text from Double.toString, so 150.0 becomes
        // "150.0". Cancel and Dismiss both send the same Dismiss effect.
        when (event) {
            is WalletPricingEvent.LoadPricing -> loadPricing()
            is WalletPricingEvent.SelectPeriod -> selectPeriod(event.period)
            is WalletPricingEvent.Pay -> pay()
            is WalletPricingEvent.TopUpWallet -> navigate(
                WalletPricingEffect.NavigateToWallet(uiState.totalPayment.toString())
            )
            is WalletPricingEvent.Retry -> retry()
            WalletPricingEvent.Cancel -> navigate(WalletPricingEffect.Dismiss)
            WalletPricingEvent.Dismiss -> navigate(WalletPricingEffect.Dismiss)

        }
    }

    private fun loadPricing() {
        viewModelScope.launch(Dispatchers.Default) {
            // Loading is pushed before the request, so the sheet leaves Selection or Error until
            // the result arrives.
            push(uiState.copy(mode = WalletPricingMode.Loading))
            repository.getWalletPricing(
                serviceType = params.serviceType,
                adIds = adIds,
            ).onSuccess { result ->
                val defaultPeriod = result.periods.firstOrNull { it.isDefault }
                    ?: result.periods.firstOrNull()

                // The default period is the first one flagged isDefault, else the first in the
                // list. With periods [7 days, 30 days isDefault], 30 days is selected. With an
                // empty list it is null, and the total becomes "" and 0.0. The server's wallet
                // balance replaces the one from params.
                push(
                    uiState.copy(
                        periods = result.periods,
                        selectedPeriod = defaultPeriod,
                        walletBalanceFormatted = result.wallet.balanceFormatted,
                        walletBalance = result.wallet.balance,
                        totalPaymentFormatted = defaultPeriod?.totalFormatted ?: "",
                        totalPayment = defaultPeriod?.total ?: 0.0,
                        mode = WalletPricingMode.Selection,
                        uiTexts = result.uiTexts,
                        errorTexts = result.errorTexts
                    )
                )
                logger.d { "loaded ${result.periods.size} pricing periods" }
            }.onFailure { e ->
                logger.e(e) { "loadPricing failed: ${e.message}" }
                // The periods are left as they were, so after a failed first load they stay empty
                // and Retry loads again.
                push(uiState.copy(mode = WalletPricingMode.Error))
            }
        }
    }

    /**
     * Keeps the selected period and both total fields in step. It changes no mode and makes no
     * request.
     */
    private fun selectPeriod(newPeriod: PricingPeriod) {
        push(
            uiState.copy(
                selectedPeriod = newPeriod,
                totalPaymentFormatted = newPeriod.totalFormatted,
                totalPayment = newPeriod.total
            )
        )
    }

    private fun pay() {
        // Returns without a request when nothing is selected, as after a load that returned no
        // periods.
        val currentPeriod = uiState.selectedPeriod ?: return
        viewModelScope.launch(Dispatchers.Default) {
            // Only isLoading changes here. The mode stays Selection while the request runs.
            push(uiState.copy(isLoading = true))
            repository.applyWalletService(
                serviceType = params.serviceType,
                adIds = adIds,
                periodDays = currentPeriod.days,
            ).onSuccess { result ->
                when (result) {
                    is WalletApplyResult.Success -> {
                        // isLoading is cleared before ShowSuccess, so the sheet is not left busy.
                        // The count in the message comes from the server's appliedCount, not from
                        // selectedAdCount.
                        push(uiState.copy(isLoading = false))
                        navigate(WalletPricingEffect.ShowSuccess("Promotion applied to ${result.appliedCount} ads"))
                    }
                    is WalletApplyResult.InsufficientFunds -> {
                        // The server's balance replaces the local one, so a total it can't cover
                        // shows the top-up. Mode returns to Selection so another period or a
                        // top-up can be chosen.
                        push(
                            uiState.copy(
                                walletBalanceFormatted = result.balanceFormatted,
                                walletBalance = result.balance,
                                mode = WalletPricingMode.Selection,
                                isLoading = false,
                            )
                        )
                    }
                    is WalletApplyResult.Error -> {
                        // The periods and the selection are kept, so Retry applies again instead
                        // of reloading.
                        push(uiState.copy(mode = WalletPricingMode.Error, isLoading = false))
                    }
                }
            }.onFailure { e ->
                logger.e(e) { "pay failed: ${e.message}" }
                push(uiState.copy(mode = WalletPricingMode.Error, isLoading = false))
            }
        }
    }

    /**
     * Empty periods mean the load failed or returned none, so pricing is loaded again. Otherwise
     * the selected period is applied again, with the same request as pay.
     */
    private fun retry() {
        if (uiState.periods.isEmpty()) {
            loadPricing()
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                push(uiState.copy(isLoading = true))
                val currentPeriod = uiState.selectedPeriod ?: return@launch

                repository.applyWalletService(
                    serviceType = params.serviceType,
                    adIds = adIds,
                    periodDays = currentPeriod.days
                ).onSuccess { result ->
                    when (result) {
                        is WalletApplyResult.Success -> {
                            push(uiState.copy(isLoading = false))
                            navigate(WalletPricingEffect.ShowSuccess("Promotion applied to ${result.appliedCount} ads"))
                        }
                        is WalletApplyResult.InsufficientFunds -> {
                            push(
                                uiState.copy(
                                    walletBalanceFormatted = result.balanceFormatted,
                                    walletBalance = result.balance,
                                    mode = WalletPricingMode.Selection,
                                    isLoading = false,
                                )
                            )
                        }
                        is WalletApplyResult.Error -> {
                            // Unlike pay, an Error result or a failure here only clears isLoading.
                            // The mode stays as it was, for example Error.
                            push(uiState.copy(isLoading = false))
                        }
                    }
                }.onFailure { e ->
                    logger.e(e) { "retry failed: ${e.message}" }
                    push(uiState.copy(isLoading = false))
                }
            }
        }
    }
}

@Composable
fun WalletPricingPage(
    getViewModel: (WalletPricingParams) -> WalletPricingViewModel,
    params: WalletPricingParams,
    onNavigate: (WalletPricingEffect) -> Unit,
) {
    // The initializer runs only when no model exists yet for this owner. Later recompositions
    // reuse the same model, so a new params value does not reach it.
    val model: WalletPricingViewModel = viewModel<WalletPricingViewModel>(
        initializer = { getViewModel(params) },
    )
    val state by model.provideUIState().collectAsState()
    // The Unit key starts this effect once when the page enters composition, so navigation is set
    // up a single time with the onNavigate passed at that point.
    LaunchedEffect(Unit) {
        model.provideNavigation { onNavigate(it) }
    }
    // Each sheet callback becomes exactly one event, so all state changes go through onEvent.
    WalletPricingSheet(
        state = state,
        onPeriodSelected = { model.onEvent(WalletPricingEvent.SelectPeriod(it)) },
        onPayClick = { model.onEvent(WalletPricingEvent.Pay) },
        onTopUpClick = { model.onEvent(WalletPricingEvent.TopUpWallet) },
        onRetryClick = { model.onEvent(WalletPricingEvent.Retry) },
        onCancelClick = { model.onEvent(WalletPricingEvent.Cancel) },
        onDismiss = { model.onEvent(WalletPricingEvent.Dismiss) },
    )
}
