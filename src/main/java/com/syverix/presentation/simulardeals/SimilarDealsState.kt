/*
 * Similar-deals screen states: UiState passes false for isSingleAction, while the ShowError effect
 * keeps the default true.
 */
package com.syverix.presentation.simulardeals

import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.aldenex.base.BaseState

internal sealed class SimilarDealsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * The defaults describe the first frame: loading on, empty title, no coordinates and no items.
     */
    data class UiState(
        val isLoadingState: Boolean = true,
        val title: String = "",
        val coordinates: Coordinates? = null,
        val items: List<RealEstateSimilarDeal> = listOf()
    ) : SimilarDealsState(false)

    object Effect {
        data class ShowError(val message: String) : SimilarDealsState()
    }
}
