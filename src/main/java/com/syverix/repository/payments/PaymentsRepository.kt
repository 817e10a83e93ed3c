/*
 * Thin repository over the payments API service: fetching maps the response to domain Payment
 * objects, and cancelling forwards the payment id to the reject call and returns nothing.
 */
package com.syverix.repository.payments

import com.syverix.domain.payments.Payment
import com.syverix.domain.payments.toDomain
import com.syverix.network.payments.PaymentsApiService
import javax.inject.Inject

class PaymentsRepository @Inject constructor(
    private val paymentsApiService: PaymentsApiService,
) {
    suspend fun getPayments(): List<Payment> {
        val response = paymentsApiService.payments()
        return response.toDomain()
    }

    suspend fun cancelPayment(paymentId: Long) {
        paymentsApiService.transactionReject(paymentId)
    }
}
