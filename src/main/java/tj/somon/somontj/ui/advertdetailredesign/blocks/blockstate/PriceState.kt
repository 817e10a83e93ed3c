/*
 * Groups the price, old price and salary strings with a list of extra strings.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class PriceState(
    val price: String,
    val oldPrice: String,
    val salary: String,
    val extras: List<String>,
)
