/*
 * Immutable filter model with defaults for its optional parts. Derived properties build parameter
 * names from slug and safely read the first two entries of values and verboseValues.
 */
package com.syverix.models.domain

data class FastFilter(
    val name: String,
    val slug: String,
    val itemType: FilterType,
    val choices: Map<String, String> = emptyMap(),
    val values: List<String?> = listOf(null, null),
    val verboseValues: List<String?> = emptyList(),
    val isDisplayNameForValue: Boolean = false,
    val measureUnit: String,
    val currencyFirst: Boolean = false,
    val isSelected: Boolean = false,
) {

    /**
     * For slug "price" this yields "price_min", and maxName yields "price_max".
     */
    val minName: String get() = "${slug}_min"

    val maxName: String get() = "${slug}_max"

    val isPriceFilterItem: Boolean get() = slug.startsWith("price")

    val firstValue: String? get() = values.firstOrNull()

    /**
     * Lists shorter than two give null here instead of throwing.
     */
    val secondValue: String? get() = if (values.size >= 2) values[1] else null

    val firstVerboseValue: String? get() = verboseValues.firstOrNull()

    val secondVerboseValue: String? get() = if (verboseValues.size >= 2) verboseValues[1] else null
}
