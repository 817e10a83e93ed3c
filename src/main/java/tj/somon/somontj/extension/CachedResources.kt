/*
 * Keeps one currency list for the whole module; it stays null until something assigns it.
 */
package tj.somon.somontj.extension

import tj.somon.somontj.model.SimpleCurrencyParams

internal object CachedResources {
    var cachedCurrencies: List<SimpleCurrencyParams>? = null
}
