/*
 * One-shot banner outputs: a request to open the fuel map, or an analytics event.
 */
package com.syverix.fuelprices.ui.banner

sealed class FuelBannerEffect {
    data object NavigateToFuelMap : FuelBannerEffect()
    data class TrackAnalytics(val eventName: String, val params: Map<String, Any>) : FuelBannerEffect()
}
