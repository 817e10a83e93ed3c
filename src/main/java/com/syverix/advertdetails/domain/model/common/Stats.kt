/*
 * Groups an advert's favorites count and view count as integers with its publish value, which is
 * kept as an unparsed string.
 */
package com.syverix.advertdetails.domain.model.common

data class Stats(
    val favoritesCount: Int,
    val views: Int,
    val published: String,
)
