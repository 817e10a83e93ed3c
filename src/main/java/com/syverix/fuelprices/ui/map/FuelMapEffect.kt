/*
 * One-shot camera moves on the fuel map: center on a station, center on a district at a given
 * zoom, or fit all stations.
 */
package com.syverix.fuelprices.ui.map

/** Эффекты — одноразовые события. */
sealed class FuelMapEffect {
    data class CenterOnStation(
        val latitude: Double,
        val longitude: Double,
        val stationId: Int
    ) : FuelMapEffect()

    data object FitAllStations : FuelMapEffect()

    data class CenterOnDistrict(
        val latitude: Double,
        val longitude: Double,
        val zoom: Double,
    ) : FuelMapEffect()
}
