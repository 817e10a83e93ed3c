/*
 * Renders one recommended ad as a lazy-grid cell: it looks up the ad by index, draws it full width
 * on the theme's primary background, and passes click, action and item-event callbacks built from
 * one event sink.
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

internal class RecommendationGridItem(
    private val items: List<LiteAd>,
    private val state: AdvertDetailRedesignState.UiState,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must fall within items, since the list is indexed directly.
        val ad = items[index]
        val socialProofInTest = state.socialProofInTest
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.backgroundPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            RecommendationItem(
                index = index,
                item = ad,
                socialProofInTest = socialProofInTest,
                onClick = remember(onEvent, ad) { RecommendationAction0(onEvent, ad) },
                onAction = remember(onEvent) { RecommendationAction2(onEvent) },
                onItemEvent = remember(onEvent, ad) { RecommendationAction1(onEvent, ad) },
            )
        }
    }
}
