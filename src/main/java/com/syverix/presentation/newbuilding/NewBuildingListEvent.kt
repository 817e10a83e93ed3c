/*
 * Closed set of the events the new-building list screen can raise. Because the class is sealed, a
 * when over it can be exhaustive.
 */
package com.syverix.presentation.newbuilding

import com.syverix.domain.SearchResult
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable

/**
 * Cases with a payload are data classes, so two events with equal payloads are equal. Cases
 * without a payload are single data objects.
 */
sealed class NewBuildingListEvent {

    data class HandleSearchResult(val result: SearchResult) : NewBuildingListEvent()

    data object OnSearchClicked : NewBuildingListEvent()

    data object OnMapView : NewBuildingListEvent()

    data class LocationFilterChanged(val table: LocationFilterTable) : NewBuildingListEvent()

    data object LocationFilterClick : NewBuildingListEvent()

    data object LocationFilterClearClick : NewBuildingListEvent()

    data object FetchNewBuildings : NewBuildingListEvent()

    data class HandleFastFeatureResult(val fastFilter: FastFilter) : NewBuildingListEvent()

    data class SortingChanged(val sorting: ListingSorting) : NewBuildingListEvent()

    data object Back : NewBuildingListEvent()

    /**
     * Carries only a slug, not a loaded NewBuilding.
     */
    data class OpenDetailFromPush(val slug: String) : NewBuildingListEvent()

    /**
     * Carries the whole NewBuilding rather than a slug.
     */
    data class OpenedFromDeeplink(val newBuilding: NewBuilding) : NewBuildingListEvent()
}
