/*
 * Groups the optional filter descriptors decoded by kotlinx.serialization; price and keyword use
 * their own types.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing.
 */
@Serializable
data class FiltersDto(
    val category: FilterDto? = null,
    val status: FilterDto? = null,
    val promotion: FilterDto? = null,
    val location: FilterDto? = null,
    val phone: FilterDto? = null,
    val price: PriceFilterDto? = null,
    val keyword: TextFilterDto? = null,
)
