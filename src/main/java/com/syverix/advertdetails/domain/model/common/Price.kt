/*
 * Holds the current price text, an optional old price and extra strings.
 */
package com.syverix.advertdetails.domain.model.common

data class Price(
    val price: String,
    val oldPrice: String?,
    val extras: List<String>
)
