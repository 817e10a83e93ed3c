package com.syverix.fuelprices.ui.map

/** События — всё что может произойти с экраном: таги, изменения фильтров, взаимодействие. */
sealed class FuelMapEvent {
    data object LoadInitialData : FuelMapEvent()
    data class StationTapped(val stationId: Int) : FuelMapEvent()
    data object PopupDismissed : FuelMapEvent()
    data class ViewModeToggled(val mode: FuelMapViewMode) : FuelMapEvent()
    data class FuelTypeChanged(val fuelType: String) : FuelMapEvent()
    /**
     * These are plain classes, not data classes: two events with the same value are not equal.
     */
    class DistrictChanged(val district: String) : FuelMapEvent()
    class ListItemTapped(val stationId: Int) : FuelMapEvent()
}
