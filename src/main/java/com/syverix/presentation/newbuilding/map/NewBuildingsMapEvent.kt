/*
 * Models the events of the new-buildings map as one sealed hierarchy, so a `when` over them can be
 * exhaustive without an else branch; cases that carry a value are data classes compared by their
 * fields.
 */
package com.syverix.presentation.newbuilding.map

import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.mapbox.maps.CoordinateBounds

sealed class NewBuildingsMapEvent {
    data class BoundingBoxChanged(val bounds: CoordinateBounds) : NewBuildingsMapEvent()
    data class HandleFastFeatureResult(val fastFilter: FastFilter) : NewBuildingsMapEvent()
    data class SortingChanged(val sorting: ListingSorting) : NewBuildingsMapEvent()
    data object MyLocationPermissionGranted : NewBuildingsMapEvent()
    data class OpenNewBuildingCard(val newBuilding: NewBuilding) : NewBuildingsMapEvent()
    data class OnNewBuildingClick(val newBuilding: NewBuilding) : NewBuildingsMapEvent()
    data class CloseNewBuildingCard(val newBuilding: NewBuilding) : NewBuildingsMapEvent()
    data class PhotoScrolled(val newBuilding: NewBuilding) : NewBuildingsMapEvent()
    /**
     * Carries no zoom level, so a handler must read the current zoom from elsewhere.
     */
    data object ZoomedChanged : NewBuildingsMapEvent()
    data object OnSwitchViewClick : NewBuildingsMapEvent()
    /**
     * The style is a raw String that is not checked here.
     */
    data class MapTypeChanged(val mapStyle: String) : NewBuildingsMapEvent()
    data object Back : NewBuildingsMapEvent()
}
