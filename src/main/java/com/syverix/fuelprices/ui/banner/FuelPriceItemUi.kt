/*
 * One banner row: a fuel label and its preformatted minimum price.
 */
package com.syverix.fuelprices.ui.banner

data class FuelPriceItemUi(
    val label: String,
    val formattedPrice: String
)
