/*
 * Groups number-formatting settings: separators, decimal place count, and currency symbol with its
 * position.
 */
package com.syverix.sellercabinet.domain.model

data class NumberFormat(
    val thousandsSeparator: String,
    val decimalSeparator: String,
    val decimalPlaces: Int,
    val currencySymbol: String,
    val currencyPosition: String,
)
