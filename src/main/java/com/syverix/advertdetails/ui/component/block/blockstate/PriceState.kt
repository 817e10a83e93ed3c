/*
 * Groups the current price, the old price and extra lines, all kept as strings.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class PriceState(
        val price: String,
        val oldPrice: String,
        val extras: List<String>,
)
