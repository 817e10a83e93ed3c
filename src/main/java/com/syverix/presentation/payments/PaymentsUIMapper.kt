/*
 * Converts domain payments into list item UI states one for one, copying most fields and building
 * two display strings.
 */
package com.syverix.presentation.payments

import com.syverix.domain.payments.Payment
import com.syverix.presentation.payments.state.PaymentItemUIState
import javax.inject.Inject

class PaymentsUIMapper @Inject constructor() {

    fun map(payments: List<Payment>) = payments.map { mapPayment(it) }

    /**
     * The trims remove separators left by missing parts: with an empty paySystemName, "01.02, "
     * becomes "01.02", and with an empty date ", Card" becomes "Card".
     */
    fun mapPayment(payment: Payment) =
        PaymentItemUIState(
            paymentId = payment.paymentId,
            amount = payment.total,
            title = payment.title,
            subtitle = "${payment.date}, ${payment.paySystemName}".trim(' ', ','),
            transferType = payment.transferType,
            status = payment.status,
            advertId = payment.advertId,
            // Stays empty when there is no advert id
            advertIdTitle = "№${payment.advertId}".trimEnd('№')
        )

}
