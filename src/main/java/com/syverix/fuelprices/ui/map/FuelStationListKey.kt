/*
 * Maps a lazy-list index to a key by applying the key function to the station at that index.
 */
package com.syverix.fuelprices.ui.map

import com.syverix.fuelprices.domain.model.FuelStation

private class FuelStationListKey(
    private val key: (item: Any) -> Any,
    private val items: List<FuelStation>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
