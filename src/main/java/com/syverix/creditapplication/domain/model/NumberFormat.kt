/*
 * Holds the thousands and decimal separators and the decimal places used to format numbers.
 */
package com.syverix.creditapplication.domain.model

data class NumberFormat(val thousandsSeparator: String, val decimalSeparator: String, val decimalPlaces: Int)
