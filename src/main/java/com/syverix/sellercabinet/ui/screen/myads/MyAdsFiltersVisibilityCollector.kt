package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

private class MyAdsFiltersVisibilityCollector(
    private val visible: MutableState<Boolean>,
    private val currentItemCount: State<Int>,
    private val currentMinItems: State<Int>,
) : FlowCollector<FiltersScrollSignal> {
    // Filters stay shown for short lists, at the top and on backward scroll; forward scroll hides them.
    override suspend fun emit(value: FiltersScrollSignal) {
        visible.value = when {
            // Checked first, so lists with item count at or below the minimum always show filters.
            currentItemCount.value <= currentMinItems.value -> true
            value.atTop -> true
            value.scrolledBackward -> true
            // Checked after atTop, so a forward signal at the top still keeps filters shown.
            value.scrolledForward -> false
            else -> visible.value
        }
    }
}
