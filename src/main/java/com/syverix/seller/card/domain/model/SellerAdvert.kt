/*
 * Describes one advert; salary defaults to null and isNegotiable to false when callers omit them.
 */
package com.syverix.seller.card.domain.model

data class SellerAdvert(
    val id: Int,
    val title: String,
    val price: String?,
    val imageUrl: String?,
    val promotion: Promotion?,
    val salary: String? = null,
    val isNegotiable: Boolean = false
)
