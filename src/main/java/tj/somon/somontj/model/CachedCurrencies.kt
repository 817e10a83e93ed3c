/*
 * Wraps a currency list under the Gson key "currencies" with value equality, so two caches are
 * equal when their lists are equal element by element, and then they also hash alike.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class CachedCurrencies(
    @SerializedName("currencies") val currencies: List<SimpleCurrencyParams>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedCurrencies) return false

        if (currencies != other.currencies) return false

        return true
    }

    override fun hashCode(): Int {
        return currencies.hashCode()
    }

    override fun toString(): String {
        return "CachedCurrencies(currencies=$currencies)"
    }
}
