/*
 * Turns remote payment responses into domain payments and fills every missing field with a
 * default, so the domain model holds no nulls.
 */
package com.syverix.domain.payments

import com.syverix.data.payments.PaymentRemote
import com.syverix.data.payments.PaymentsRemote
import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.TransferType
import java.time.format.DateTimeFormatter

/**
 * Maps each entry of results in order, so an empty list maps to an empty list.
 */
fun PaymentsRemote.toDomain(): List<Payment> {
    return results.map { it.toDomain() }
}

fun PaymentRemote.toDomain(): Payment {
    // A missing id becomes -1, a missing type becomes DEBIT, a missing status becomes WAIT and
    // missing text becomes empty, while dates are written as dd.MM.yyyy.
    return Payment(
        paymentId = paymentId ?: -1,
        date = date?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) ?: "",
        title = name?: "",
        transferType = transferType ?: TransferType.DEBIT,
        total = total ?: "",
        status = status ?: PaymentStatus.WAIT,
        advertId = advertId ?: "",
        paySystemName = paySystemName ?: "",
    )
}
