/*
 * Models one-off requests: an analytics event with name and parameters, or back or map navigation.
 */
package com.syverix.fuelprices.ui.model

sealed class FuelMapAction {
    data class TrackAnalytics(
        val eventName: String,
        val params: Map<String, Any>,
    ) : FuelMapAction()

    data object NavigateBack : FuelMapAction()

    data object NavigateToFuelMap : FuelMapAction()
}
