/*
 * Carries credit settings decoded from JSON, such as currencies, terms and prepayment.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class CreditConfigDto(
    val currencies: List<CurrencyDto>,
    val terms: List<Int>,
    @SerialName("default_term") val defaultTerm: Int,
    val prepayment: PrepaymentConfigDto,
    @SerialName("client_types") val clientTypes: List<ClientTypeDto>,
)
