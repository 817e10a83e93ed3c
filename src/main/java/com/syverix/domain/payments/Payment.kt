/*
 * Holds one payment for display, with its date and total already turned into strings and its
 * transfer type and status kept as enums.
 */
package com.syverix.domain.payments

import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.TransferType

data class Payment(
    val paymentId: Long,
    val date: String,
    val title: String,
    val transferType: TransferType,
    val total: String,
    val status: PaymentStatus,
    val advertId: String,
    val paySystemName: String
)
