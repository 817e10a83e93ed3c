/*
 * Holds one quick filter decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * Kotlin properties.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only choices uses ChoicesMapSerializer; absent choices decode to an empty map, other absent
 * optional keys to null.
 */
@Serializable
data class FastFilterDto(
    val name: String,
    val slug: String,
    @SerialName("item_type")
    val itemType: String,
    @Serializable(with = ChoicesMapSerializer::class)
    val choices: Map<String, String> = emptyMap(),
    val values: List<String?>? = null,
    @SerialName("verbose_values")
    val verboseValues: List<String?>? = null,
    @SerialName("add_name_to_selected_value")
    val addNameToSelectedValue: Boolean? = null,
    @SerialName("measure_unit")
    val measureUnit: String? = null,
    @SerialName("currency_first")
    val currencyFirst: Boolean? = null,
)
