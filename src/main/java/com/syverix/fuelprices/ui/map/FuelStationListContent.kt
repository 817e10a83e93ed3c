/*
 * Draws one lazy-list row per fuel station. Compose calls invoke with a row index, which is looked
 * up in items and drawn as a FuelStationListItem; an index outside items throws.
 */
package com.syverix.fuelprices.ui.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syverix.fuelprices.domain.model.FuelStation

private class FuelStationListContent(
    private val items: List<FuelStation>,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        FuelStationListItem(station = item)
    }
}
