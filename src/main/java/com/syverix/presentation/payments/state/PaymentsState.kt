/*
 * Screen states for payments: Loading and OpenAdDetails pass the default isSingleAction of true to
 * BaseState, while UiState passes false.
 */
package com.syverix.presentation.payments.state

import com.aldenex.base.BaseState

sealed class PaymentsState(isSingleAction: Boolean = true): BaseState(isSingleAction) {
    data object Loading: PaymentsState()
    /**
     * By default there are three tabs in the order ALL, DEBIT, CREDIT, and a selectedTabIndex of 0
     * picks ALL. Each tab has its own payment list.
     */
    data class UiState(
        val tabs: List<PaymentsTabState> = listOf(
            PaymentsTabState(PaymentsTabType.ALL),
            PaymentsTabState(PaymentsTabType.DEBIT),
            PaymentsTabState(PaymentsTabType.CREDIT)
        ),
        val selectedTabIndex: Int = 0,
        val allPayments: List<PaymentItemUIState> = emptyList(),
        val debitPayments: List<PaymentItemUIState> = emptyList(),
        val creditPayments: List<PaymentItemUIState> = emptyList(),
    ): PaymentsState(isSingleAction = false)

    data class OpenAdDetails(val adId: String): PaymentsState()
}
