/*
 * Asks for more recommendations when an emitted index gets near the end of the combined blocks and
 * recommendations list.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

internal class AdvertDetailLoadMoreCollector(
    private val state: AdvertDetailState,
    private val onEvent: (AdvertDetailEvent) -> Unit
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        // With 10 blocks and 5 recommendations the threshold is 12, so index 12 or later fires.
        // Null, an empty list, a load in progress or the end already reached all suppress it.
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
