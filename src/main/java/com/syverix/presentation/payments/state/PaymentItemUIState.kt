/*
 * Display data for one payment row; amount, title and subtitle arrive as ready-made strings, not
 * numbers.
 */
package com.syverix.presentation.payments.state

data class PaymentItemUIState(
    val paymentId: Long,
    val amount: String,
    val title: String,
    val subtitle: String,
    val transferType: TransferType,
    val status: PaymentStatus,
    val advertId: String,
    val advertIdTitle: String
)
