/*
 * Describes one filter with its choices, values and display forms; only itemType and measureUnit
 * may be null.
 */
package com.syverix.seller.card.domain.model

data class FastFilter(
    val name: String,
    val slug: String,
    val itemType: String?,
    val choices: List<FastFilterChoice>,
    val values: List<String>,
    val verboseValues: List<String>,
    val addNameToSelectedValue: Boolean,
    val measureUnit: String?,
    val currencyFirst: Boolean
)
