/*
 * Defines the states emitted for a new-building listing: one UiState data class holding everything
 * needed to render the list, plus Effect classes carrying one-off requests. Each subclass passes
 * an isSingleAction flag to BaseState: UiState passes false, and every Effect class keeps the
 * default of true.
 */
package com.syverix.presentation.newbuilding

import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.fastfilter.FastFilterItem

/**
 * The flag defaults to true, so any subclass that does not pass it is treated as a single action.
 */
sealed class NewBuildingListState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * placesTitle is the only property without a default, so every UiState construction must
     * supply it.
     */
    data class UiState(
        val items: List<Group> = listOf(),

        val counter: Int = 0,
        val title: String = "",

        val moreLocationsCount: String? = null,
        val searchTitle: String? = null,
        val placesTitle: String,

        val isShowClearPlaceIcon: Boolean = false,

        val fastFilterItems: List<FastFilterItem> = listOf(),

        val sortingChoices: List<ListingSorting> = listOf(),
        val sorting: ListingSorting? = null,
    ) : NewBuildingListState(isSingleAction = false)

    /**
     * Effect is an object used only as a namespace; its nested classes extend
     * NewBuildingListState, not Effect.
     */
    object Effect {
        data class UpdateLastPageState(val isLastPage: Boolean) : NewBuildingListState()
        data class UpdateLoadingState(val isPageLoading: Boolean) : NewBuildingListState()

        data class ShowSortingMenu(val sortingChoices: List<ListingSorting>) : NewBuildingListState()

        data class OpenLocationFilterScreen(val locationFilter: LocationFilterTable) : NewBuildingListState()

        /**
         * These four effects carry the same FastFilter payload, so the chosen class alone decides
         * which choice screen is requested.
         */
        data class ShowRangeChoiceScreen(val fastFilter: FastFilter) : NewBuildingListState()
        data class ShowOptionRangeChoiceScreen(val fastFilter: FastFilter) : NewBuildingListState()
        data class ShowMultiFeatureChoiceScreen(val fastFilter: FastFilter) : NewBuildingListState()
        data class ShowSingleFeatureChoiceScreen(val fastFilter: FastFilter) : NewBuildingListState()
    }
}
