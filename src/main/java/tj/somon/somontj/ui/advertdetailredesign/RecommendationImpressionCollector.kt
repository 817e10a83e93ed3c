/*
 * Watches lazy grid layout snapshots and sends an impression event for each visible recommendation
 * ad that is at least half shown. Every emitted layout info is scanned item by item, keys are
 * looked up in the recommendation map, and vertical overlap with the viewport decides whether to
 * fire. Nothing is remembered between emissions, so the same ad can be reported again on later
 * layouts.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import kotlinx.coroutines.flow.FlowCollector
import tj.somon.somontj.model.LiteAd

internal class RecommendationImpressionCollector(
    private val recommendationByKey: Map<String, LiteAd>,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : FlowCollector<LazyGridLayoutInfo> {

    override suspend fun emit(info: LazyGridLayoutInfo) {
        val viewportStart = info.viewportStartOffset
        val viewportEnd = info.viewportEndOffset

        info.visibleItemsInfo.forEach { item ->
            val key = item.key as? String ?: return@forEach
            val ad = recommendationByKey[key] ?: return@forEach

            val itemTop = item.offset.y
            val itemHeight = item.size.height
            val itemBottom = itemTop + itemHeight

            // Vertical overlap of item and viewport in pixels, clamped at zero; for example, an
            // item spanning 100..300 in a viewport of 0..200 gives 200 - 100 = 100.
            val visiblePx = (minOf(itemBottom, viewportEnd) - maxOf(itemTop, viewportStart))
                .coerceAtLeast(0)
            // Skipping zero-height items matters because 0 * 2 >= 0 would otherwise always count
            // them as seen.
            val minVisible = itemHeight.takeIf { it > 0 }?.let { it } ?: return@forEach

            // An impression counts once at least half of the item's height is inside the viewport.
            if (visiblePx * 2 >= minVisible) {
                onEvent(AdvertDetailRedesignEvent.OnRecommendationImpression(ad.id))
            }
        }
    }
}
