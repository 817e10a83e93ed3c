/*
 * Wraps the list of payments found under the JSON key "results".
 */
package com.syverix.data.payments

import com.google.gson.annotations.SerializedName

data class PaymentsRemote(
    @SerializedName("results") val results: List<PaymentRemote> = emptyList()
)
