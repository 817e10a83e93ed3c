/*
 * Carries a credit application to the remote service; kotlinx.serialization writes each property
 * under the snake_case key named in its SerialName.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding JSON that lacks any of these keys fails.
 */
@Serializable
data class CreditApplicationRequestDto(
    @SerialName("advert_id") val advertId: Int,
    @SerialName("loan_currency") val loanCurrency: Int,
    @SerialName("loan_term") val loanTerm: Int,
    @SerialName("loan_rate") val loanRate: Int,
    @SerialName("loan_amount") val loanAmount: Double,
    @SerialName("prepayment") val prepayment: Double,
    @SerialName("client_type") val clientType: String,
    @SerialName("client_name") val clientName: String,
    @SerialName("client_phone_number") val clientPhoneNumber: String
)
