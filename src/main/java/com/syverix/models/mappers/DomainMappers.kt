/*
 * Converts a FastFilterRemote into the domain FastFilter, replacing each missing optional field
 * with an empty collection, empty string or false.
 */
package com.syverix.models.mappers

import com.syverix.models.data.FastFilterRemote
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType

/**
 * For values, ["", "5"] becomes [null, "5"], and a null or empty list becomes [null, null].
 */
fun FastFilterRemote.toDomain() = FastFilter(
    name = name,
    slug = slug,
    itemType = FilterType.getType(itemType),
    choices = choices ?: emptyMap(),
    values = values.orEmpty()
        .map { if (it.isNullOrEmpty()) null else it }
        .ifEmpty { listOf(null, null) },
    verboseValues = verboseValues.orEmpty(),
    isDisplayNameForValue = isDisplayNameForValue ?: false,
    measureUnit = measureUnit.orEmpty(),
    currencyFirst = currencyFirst ?: false,
)
