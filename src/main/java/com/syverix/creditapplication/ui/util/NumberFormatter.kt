/*
 * Formats an amount using a NumberFormat's decimal places and separators, or returns the rounded
 * whole number when there is no format. The value is rounded first and split at the dot. The
 * integer digits are then grouped in threes and the fraction is rejoined with the format's decimal
 * separator.
 */
package com.syverix.creditapplication.ui.util

import com.syverix.creditapplication.domain.model.NumberFormat
import java.math.BigDecimal
import kotlin.math.pow
import kotlin.math.roundToLong

fun formatAmount(amount: Double, numberFormat: NumberFormat?): String {
    if (numberFormat == null) return amount.roundToLong().toString()

    val rounded = if (numberFormat.decimalPlaces > 0) {
        val factor = 10.0.pow(numberFormat.decimalPlaces)
        BigDecimal.valueOf((amount * factor).roundToLong())
            .movePointLeft(numberFormat.decimalPlaces).toPlainString()
    } else {
        amount.roundToLong()
    }.toString()

    val parts = rounded.split(".")
    val integerPart = parts[0]
    val decimalPart = if (parts.size > 1 && numberFormat.decimalPlaces > 0) parts[1] else null

    // Grouping runs over the reversed digits so that separators fall every three digits from the
    // right: "1234567" becomes "1 234 567" with a space separator.
    val formatted = integerPart.reversed().foldIndexed(StringBuilder()) { index, acc, c ->
        if (index > 0 && index % 3 == 0) acc.append(numberFormat.thousandsSeparator)
        acc.append(c)
        acc
    }.toString().reversed()

    return if (decimalPart != null) {
        "$formatted${numberFormat.decimalSeparator}$decimalPart"
    } else {
        formatted
    }
}
