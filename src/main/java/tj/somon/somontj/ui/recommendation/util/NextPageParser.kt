/*
 * Turns a query string such as "?page=3" into 3, and returns -1 when the prefix or the number is
 * malformed.
 */
package tj.somon.somontj.ui.recommendation.util

import timber.log.Timber

fun nextPageFromString(value: String): Int {
    return if (value.startsWith("?page=")) {
        return value.removePrefix("?page=").toIntOrNull() ?: -1
    } else {
        Timber.e("Invalid format: $value")
        -1
    }
}
