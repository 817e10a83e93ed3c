/*
 * The same index-to-item content-type adapter, applied to the fuel-type pairs.
 */
package com.syverix.fuelprices.ui.map

private class FuelTypeChipsContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Pair<String, String>>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
