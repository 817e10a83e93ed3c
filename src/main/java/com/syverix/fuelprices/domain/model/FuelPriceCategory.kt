/*
 * A three-level price rating, built from API strings through fromApiValue.
 */
package com.syverix.fuelprices.domain.model

enum class FuelPriceCategory {
    CHEAP,
    AVERAGE,
    EXPENSIVE;

    companion object {
        /**
         * Matches without regard to case, so "Below_Average" gives CHEAP; any unmatched or empty
         * value, such as "unknown", falls back to AVERAGE.
         */
        fun fromApiValue(value: String): FuelPriceCategory {
            return when (value.lowercase()) {
                "cheap", "cheapest", "below_average" -> CHEAP
                "expensive", "most_expensive", "above_average" -> EXPENSIVE
                else -> AVERAGE
            }
        }
    }
}
