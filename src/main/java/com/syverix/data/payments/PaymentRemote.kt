/*
 * Describes one payment row parsed from JSON, with transfer type and status read straight into
 * presentation-layer types.
 */
package com.syverix.data.payments

import com.google.gson.annotations.SerializedName
import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.TransferType
import java.time.LocalDateTime

/**
 * The JSON key "pk" fills paymentId; Gson must turn date, transfer_type and status into
 * LocalDateTime and the two imported types, and any missing key stays null.
 */
data class PaymentRemote(
    @SerializedName("pk") val paymentId: Long? = null,
    @SerializedName("date") val date: LocalDateTime? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("transfer_type") val transferType: TransferType? = null,
    @SerializedName("total") val total: String? = null,
    @SerializedName("status") val status: PaymentStatus? = null,
    @SerializedName("advert_id") val advertId: String? = null,
    @SerializedName("pay_system_name") val paySystemName: String? = null
)
