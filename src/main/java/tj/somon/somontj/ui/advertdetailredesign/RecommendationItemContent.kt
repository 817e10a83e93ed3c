/*
 * Renders one recommendation grid cell and turns the cell's clicks into screen events. invoke
 * reads the ad at the given index, so the index must lie within items. The cell fills the width on
 * the primary background. It hands remembered callbacks to RecommendationItem, and each callback
 * forwards a typed event to onEvent.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.palette.backgroundPrimary

import tj.somon.somontj.model.LiteAd

internal class RecommendationItemContent(
    private val items: List<LiteAd>,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val item: LiteAd = items[index]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.backgroundPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            // Keyed on onEvent and item, so the lambda is rebuilt only when either of them
            // changes.
            val onClick: () -> Unit = remember(onEvent, item) {
                {
                    onEvent(AdvertDetailRedesignEvent.OnRecommendationClick(item))
                }
            }
            // Keyed only on onEvent because the ad arrives as an argument. Position 0 means
            // favorite, 1 means remove, and any other position opens the map.
            val onAction: (Int, LiteAd?) -> Unit = remember(onEvent) {
                { position, currentItem ->
                    onEvent(
                        when (position) {
                            0 -> AdvertDetailRedesignEvent.OnRecommendationFavoriteClick(currentItem)
                            1 -> AdvertDetailRedesignEvent.OnRecommendationRemoveClick(currentItem)
                            else -> AdvertDetailRedesignEvent.OnRecommendationMapClick
                        },
                    )
                }
            }
            // Pairs the chosen snippet with this cell's ad. It is keyed on item so that the event
            // carries the current ad after the item changes.
            val onSelect: (RecommendedSnippet) -> Unit = remember(onEvent, item) {
                { snippet ->
                    onEvent(AdvertDetailRedesignEvent.OnRecommendationSnippetSelected(snippet, item))
                }
            }
            RecommendationItem(
                position = index,
                item = item,
                onClick = onClick,
                onMainAction = onAction,
                onSelect = onSelect,
            )
        }
    }
}
