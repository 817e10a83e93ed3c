/*
 * Models the location filter screen state: one persistent UiState holding the filter groups, the
 * selection and flags, plus one-shot effects that close the flow or return a filter table.
 */
package com.syverix.presentation.locationfilter

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class LocationFilterState(isSingleAction: Boolean = true)
    : BaseState(isSingleAction) {
    /**
     * Passes isSingleAction = false, unlike both effects, which keep the default true.
     */
    data class UiState(
        val title: String,
        val filters: List<Group> = emptyList(),
        val selectedFilters : List<Group> = emptyList(),
        val isNeedScrollSelectedToStart: Boolean = false,
        val isResetEnable: Boolean = false,
        val isSuggestedLoading: Boolean = false,
        val mode: SelectionMode = SelectionMode.MULTIPLE,
    ) : LocationFilterState(isSingleAction = false)

    object Effect {
        data object CloseFlow : LocationFilterState()

        data class ReturnFilter(val filtersTable: LocationFilterTable) : LocationFilterState()
    }
}
