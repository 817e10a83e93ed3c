/*
 * User actions from the payments screen, each carrying only the id or tab index it needs.
 */
package com.syverix.presentation.payments.state

sealed class PaymentsEvent {
    data class TabSelected(val index: Int) : PaymentsEvent()
    data class AdNumberClicked(val adId: String) : PaymentsEvent()
    data class CancelClicked(val paymentId: Long) : PaymentsEvent()
}
