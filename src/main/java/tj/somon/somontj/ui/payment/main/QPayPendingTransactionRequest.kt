/*
 * Gson request body that sends tariffId as "tariff" and fullPrice as "price"; both properties are
 * private, so only serialization reads them.
 */
package tj.somon.somontj.ui.payment.main

import com.google.gson.annotations.SerializedName

data class QPayPendingTransactionRequest(
    @SerializedName("tariff")
    private val tariffId: Long,

    @SerializedName("price")
    private val fullPrice: Int,
)
