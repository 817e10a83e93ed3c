/*
 * Holds price bounds, search text, sorting, multi-valued query entries and location filters as
 * private read-only values, each with a default.
 */
package com.syverix.domain

import java.math.BigDecimal

class ListingFilterAnalytics(
    private val minPrice: BigDecimal? = null,
    private val maxPrice: BigDecimal? = null,
    private val searchString: String? = null,
    private val sorting: String? = null,
    private val query: Map<String, Collection<String>> = mapOf(),
    private val locations: List<LocationFilter> = listOf()
)
