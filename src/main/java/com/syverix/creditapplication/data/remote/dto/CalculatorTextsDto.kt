/*
 * Holds the calculator screen's text strings decoded by kotlinx.serialization, where @SerialName
 * maps snake_case JSON keys onto camelCase properties and title keeps its own name.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only prepayment_helper_text may be missing, becoming null; any other absent key makes decoding
 * fail.
 */
@Serializable
data class CalculatorTextsDto(
    val title: String,
    @SerialName("monthly_payment_label") val monthlyPaymentLabel: String,
    @SerialName("currency_label") val currencyLabel: String,
    @SerialName("term_label") val termLabel: String,
    @SerialName("term_suffix") val termSuffix: String,
    @SerialName("prepayment_label") val prepaymentLabel: String,
    @SerialName("prepayment_hint") val prepaymentHint: String,
    @SerialName("prepayment_helper_text") val prepaymentHelperText: String? = null,
    @SerialName("button_continue") val buttonContinue: String
)
