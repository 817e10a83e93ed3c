/*
 * Collects FuelMapEffect values from a flow; the flow passes each effect to emit in the order it
 * was emitted.
 */
package com.syverix.fuelprices.ui.map

import com.syverix.fuelprices.ui.model.FuelMapAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector для FuelMapEffect.
 */
internal class FuelMapEffectCollector(
    private val onAction: (FuelMapAction) -> Unit,
) : FlowCollector<FuelMapEffect> {
    override suspend fun emit(value: FuelMapEffect) {
        // Эффекты сейчас не обрабатываются.
    }
}
