/*
 * Holds one page of seller adverts with a total count, a nullable next value, sorting and fast
 * filters.
 */
package com.syverix.seller.card.domain.model

data class SellerItemsPage(
    val count: Int,
    val next: String?,
    val sorting: Sorting?,
    val fastFilters: List<FastFilter>,
    val results: List<SellerAdvert>,
)
