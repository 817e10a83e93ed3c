/*
 * Calculator screen labels; only prepaymentHelperText may be null, every other string is required.
 */
package com.syverix.creditapplication.domain.model

data class CalculatorTexts(
    val title: String,
    val monthlyPaymentLabel: String,
    val currencyLabel: String,
    val termLabel: String,
    val termSuffix: String,
    val prepaymentLabel: String,
    val prepaymentHint: String,
    val prepaymentHelperText: String?,
    val buttonContinue: String,
)
