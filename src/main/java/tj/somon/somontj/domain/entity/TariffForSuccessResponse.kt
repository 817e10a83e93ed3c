/*
 * Wraps the tariff list returned together with pending transactions and an ads count.
 */
package tj.somon.somontj.domain.entity

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.WaitingTransactionPublish

/**
 * Fields map to the JSON keys tariffs, waiting_transactions and ads_count.
 */
data class TariffForSuccessResponse (
    @SerializedName("tariffs")
    val tariffs: List<TariffForSuccessEntity>,
    @SerializedName("waiting_transactions")
    val waitingTransactions: List<WaitingTransactionPublish>,
    @SerializedName("ads_count")
    val adsCount: Int,
)
