/*
 * Holds the calculator inputs and derived figures, keeping the prepayment both as typed text and
 * as a parsed amount with an error.
 */
package com.syverix.creditapplication.ui

import com.syverix.creditapplication.domain.model.Currency

data class CalculatorState(
    val selectedCurrency: Currency? = null,
    val selectedTerm: Int = 0,
    val prepaymentText: String = "",
    val prepaymentAmount: Double = 0.0,
    val prepaymentError: String? = null,
    val monthlyPayment: Double = 0.0,
    val priceInSelectedCurrency: Double = 0.0,
)
