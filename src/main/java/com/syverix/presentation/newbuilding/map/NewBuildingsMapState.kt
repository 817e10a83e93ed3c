/*
 * Models what the new-buildings map screen receives: one UiState with the full screen snapshot,
 * and Effect classes for one-off requests to open a building card or a filter choice screen.
 */
package com.syverix.presentation.newbuilding.map

import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.mapbox.common.location.Location
import com.aldenex.base.BaseState
import tj.somon.somontj.model.fastfilter.FastFilterItem

/**
 * Subclasses set the BaseState flag: UiState passes false, while every Effect class keeps the
 * default true.
 */
sealed class NewBuildingsMapState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * Every field has a default, so UiState() is a valid empty state before any buildings load.
     */
    data class UiState(
        val newBuildings: List<NewBuilding> = emptyList(),
        val selectedItemId: Long? = null,
        val isNeedZoom: Boolean = true,
        val isRefreshing: Boolean = false,
        val placesTitle: String? = null,
        val fastFilterItems: List<FastFilterItem> = emptyList(),
        val location: Location? = null,
        val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
        val isNewBuildingsLoaded: Boolean = false,
    ) : NewBuildingsMapState(false)

    /**
     * Effect is only a namespace object; its nested classes, not Effect itself, extend
     * NewBuildingsMapState.
     */
    object Effect {
        data class ShowMultiFeatureChoiceScreen(
            val fastFilter: FastFilter,
        ): NewBuildingsMapState()

        data class ShowNewBuildingCard(
            val newBuilding: NewBuilding
        ): NewBuildingsMapState()

        data class ShowOptionRangeChoiceScreen(
            val fastFilter: FastFilter,
        ): NewBuildingsMapState()

        data class ShowRangeChoiceScreen(
            val fastFilter: FastFilter,
        ): NewBuildingsMapState()

        data class ShowSingleFeatureChoiceScreen(
            val fastFilter: FastFilter,
        ): NewBuildingsMapState()
    }
}
