/*
 * Keeps the payments screen state and reacts to its events. On creation it loads payments from the
 * repository, maps them to UI items and splits them into all, debit and credit lists inside one
 * UiState, which every update copies and sends again. Selecting a tab only changes the selected
 * index. Cancelling shows Loading, calls the repository and then reloads. Tapping an ad number
 * emits OpenAdDetails.
 */
package com.syverix.presentation.payments

import com.syverix.presentation.payments.state.PaymentsEvent
import com.syverix.presentation.payments.state.PaymentsState
import com.syverix.presentation.payments.state.TransferType
import com.syverix.repository.payments.PaymentsRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.launch

class PaymentsContainerViewModel(
    private val repository: PaymentsRepository,
    private val mapper: PaymentsUIMapper
) : BaseViewModel<PaymentsEvent, PaymentsState>() {

    interface Factory {
        fun create(): PaymentsContainerViewModel
    }

    /**
     * Holds the last full screen state, so the tab index and lists survive Loading or
     * OpenAdDetails being sent in between and can be restored.
     */
    private var uiState = PaymentsState.UiState()

    init {
        loadPayments()
    }

    override fun getDefaultScreenState() = PaymentsState.Loading

    override fun processUIEvent(event: PaymentsEvent) {
        when (event) {
            is PaymentsEvent.TabSelected       -> {
                uiState = uiState.copy(selectedTabIndex = event.index)
                sendStateToUi(uiState)
            }

            is PaymentsEvent.CancelClicked     -> cancelPaymentClicked(event.paymentId)
            is PaymentsEvent.AdNumberClicked -> adNumberClicked(event.adId)
        }
    }

    private fun cancelPaymentClicked(paymentId: Long) {
        // If the cancel call fails, the previous uiState is sent again and replaces the Loading
        // state shown below.
        launch(
            onError = { sendStateToUi(uiState) }
        ) {
            sendStateToUi(PaymentsState.Loading)
            repository.cancelPayment(paymentId)
            // Reloading builds a fresh uiState, and sending it replaces Loading.
            loadPayments()
        }
    }

    private fun adNumberClicked(adId: String) {
        sendStateToUi(PaymentsState.OpenAdDetails(adId))
    }

    private fun loadPayments() {
        launch {
            val payments = repository.getPayments()
            val uiPayments = mapper.map(payments)
            // Payments whose type is neither DEBIT nor CREDIT appear only in allPayments.
            uiState = uiState.copy(
                allPayments = uiPayments,
                debitPayments = uiPayments.filter { it.transferType == TransferType.DEBIT },
                creditPayments = uiPayments.filter { it.transferType == TransferType.CREDIT },
            )
            // The selected tab index carries over because the state is copied rather than rebuilt.
            sendStateToUi(uiState)
        }
    }
}
