/*
 * Watches emitted grid indexes and asks onEvent for more recommendations when one comes within
 * three of the end.
 */
package tj.somon.somontj.ui.advertdetailredesign

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreRecommendationCollector(
    private val state: AdvertDetailRedesignState.UiState,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Example: with 10 blocks and 20 recommendations, index 27 or higher fires. It fires only
        // while paging is open, nothing is loading and the list is non-empty.
        if (
            value != null &&
            value >= state.blocks.size + state.recommendations.size - 3 &&
            !state.isEndReachedRecommendations &&
            !state.isLoadingMoreRecommendation &&
            state.recommendations.isNotEmpty()
        ) {
            onEvent(AdvertDetailRedesignEvent.LoadMoreRecommendation)
        }
    }
}
