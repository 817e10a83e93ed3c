/*
 * Fires LoadMoreRecommendation when a collected index comes within three items of the end of
 * blocks plus recommendations.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

internal class ContentLoadMoreCollector(
    private val state: AdvertDetailState,
    private val onEvent: (AdvertDetailEvent) -> Unit
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        // For 4 blocks and 8 recommendations the threshold is 9, so index 9 or higher fires. A
        // null index, an empty list, a pending load or a reached end sends nothing.
        if (value != null &&
            value >= (state.blocks.size + state.recommendations.size - 3) &&
            !state.isEndReachedRecommendations &&
            !state.isLoadingMoreRecommendation &&
            state.recommendations.isNotEmpty()
        ) {
            onEvent(AdvertDetailEvent.LoadMoreRecommendation)
        }
    }
}
