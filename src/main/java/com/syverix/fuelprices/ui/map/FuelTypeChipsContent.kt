/*
 * Draws one fuel-type chip per lazy-row index from (key, label) pairs; a tap reports the pair's
 * key to onFuelTypeSelected.
 */
package com.syverix.fuelprices.ui.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class FuelTypeChipsContent(
    private val items: List<Pair<String, String>>,
    private val selectedFuelType: String,
    private val onFuelTypeSelected: (String) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val (key, label) = items[index]
        // A chip is active when its key equals the selection; for example, the pair ("diesel",
        // "Diesel") with selectedFuelType "diesel" is drawn active.
        val isActive = key == selectedFuelType
        FuelTypeChip(
            label = label,
            isActive = isActive,
            onClick = { onFuelTypeSelected(key) }
        )
    }
}
