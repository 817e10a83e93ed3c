/*
 * Draws one placement row. It reads the Placement at the index and passes its place, its group
 * flag and its color to PlacementItem.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syverix.palette.toColorCompose
import tj.somon.somontj.model.Placement

@Composable
internal fun LazyItemScope.PlacementLazyItemContent(items: List<Placement>, index: Int) {
    val placement = items[index]
    // The stored color is converted to a Compose color before it is drawn.
    PlacementItem(placement.place, placement.inGroup, placement.color.toColorCompose())
}
