/*
 * Holds one immutable snapshot of the fuel map screen: loaded stations, fuel types and districts,
 * chosen filters, view mode, selected station, and error, offline or empty flags.
 */
package com.syverix.fuelprices.ui.map

import com.syverix.fuelprices.domain.model.District
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.model.FuelType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults start in loading with empty lists, fuel type "unleaded_95" and district "all"; as a
 * data class, copy() yields each updated snapshot.
 */
data class FuelMapState(
    val isLoading: Boolean = true,
    val stations: ImmutableList<FuelStation> = persistentListOf(),
    val fuelTypes: ImmutableList<FuelType> = persistentListOf(),
    val districts: ImmutableList<District> = persistentListOf(),
    val selectedFuelType: String = "unleaded_95",
    val selectedDistrict: String = "all",
    val viewMode: FuelMapViewMode = FuelMapViewMode.MAP,
    val selectedStationId: Int? = null,
    val errorMessage: String? = null,
    val isOffline: Boolean = false,
    val isEmpty: Boolean = false,
)
