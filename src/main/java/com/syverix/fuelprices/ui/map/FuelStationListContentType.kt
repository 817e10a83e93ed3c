/*
 * Turns an item-based content-type function into the index-based form a lazy list uses, by looking
 * each index up in items.
 */
package com.syverix.fuelprices.ui.map

import com.syverix.fuelprices.domain.model.FuelStation

private class FuelStationListContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<FuelStation>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
