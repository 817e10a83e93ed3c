/*
 * Treats a price as present only when it is above zero, and parses text into a price.
 */
package tj.somon.somontj.extension

import java.math.BigDecimal

fun BigDecimal?.isNotEmptyPrice(): Boolean {
    // Null, zero and negative values all count as empty.
    return this != null && this > BigDecimal.ZERO
}

fun String?.parseToPrice(): BigDecimal? {
    // Null, empty or unparsable text gives null, so "12.5" becomes 12.5 and "abc" becomes null.
    return if (this.isNullOrEmpty()) null
    else {
        try {
            BigDecimal(this)
        } catch (e: Exception) {
            null
        }
    }
}
