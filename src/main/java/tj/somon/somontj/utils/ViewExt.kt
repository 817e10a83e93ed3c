/*
 * Null-tolerant list helpers for currency choices, where the isSelected flags on the items carry
 * the selection between calls, plus small string and equality helpers.
 */
package tj.somon.somontj.utils

import tj.somon.somontj.model.SimpleCurrencyParams

fun List<SimpleCurrencyParams>?.convertSimpleCurrencies(): List<String>? {
    return this?.map { it.currencyFullName }
}

fun List<SimpleCurrencyParams>?.sortCurrenciesById(currencyId: Int): List<SimpleCurrencyParams>? {
    // Items whose currencyId matches come first, and sortedWith is stable, so the rest keep their
    // order. A null list gives null.
    return this?.sortedWith(Comparator { first, second -> compareValues(second.currencyId == currencyId, first.currencyId == currencyId) })
}

fun List<SimpleCurrencyParams>?.findIndexSelection(): Int {
    // Returns -1 both for a null list and when no item is flagged.
    return this?.firstOrNull { it.isSelected }?.let {
        indexOf(it)
    } ?: -1
}

fun List<SimpleCurrencyParams>?.findAndSelectCurrencyIdByPosition(index: Int): Int {
    // Every flag is cleared first, so an out-of-range index leaves nothing selected and returns
    // -1.
    this?.forEach { it.isSelected = false }
    val selectedCurrency = this?.getOrNull(index)
    selectedCurrency?.isSelected = true
    return selectedCurrency?.currencyId ?: -1
}

private fun <T> equalsValuesByImpl(obA: T, obB: T, selectors: Array<out (T) -> Any?>): Boolean {
    for (selector in selectors) {
        if (selector(obA) != selector(obB)) {
            return false
        }
    }
    return true
}

fun <T> equalsValuesBy(a: T, b: T, vararg selectors: (T) -> Any?): Boolean {
    // Throws IllegalArgumentException when no selectors are given. Otherwise it is true only if
    // every selector yields equal values, and it stops at the first mismatch.
    require(!selectors.isEmpty())
    return equalsValuesByImpl(a, b, selectors)
}

fun String.toUTF8String(): String {
    return this.toByteArray(Charsets.UTF_8).decodeToString()
}

fun String.removeFirstChar(): String {
    // Strings of two or fewer characters come back unchanged.
    return if (this.length > 2) {
        this.substring(1)
    } else this
}

fun String.addSlashIfNeed(): String {
    return if (this.startsWith("/")) {
        this
    } else {
        "/$this"
    }
}
