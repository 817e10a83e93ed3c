/*
 * Draws the gallery item at a given index as a 280 dp media view, clips it so only the strip's
 * outer corners are rounded, and reports taps with that index.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.aldenex.Dimens
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState

private class GalleryItemContent(
    private val items: List<GalleryItemState>,
    private val advertGalleryItems: List<GalleryItemState>,
    private val onImageClick: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val mediaState = items[index]
        val modifier = Modifier
            .size(280.dp)
            .clip(
                when (index) {
                    // Index 0 rounds only its start corners; with a single item this branch wins,
                    // so the end corners stay square.
                    0 -> RoundedCornerShape(topStart = Dimens.size3x, bottomStart = Dimens.size3x)
                    // The last index comes from advertGalleryItems rather than items, so end
                    // rounding relies on both lists having the same size.
                    advertGalleryItems.size - 1 -> RoundedCornerShape(
                        topEnd = Dimens.size3x,
                        bottomEnd = Dimens.size3x,
                    )

                    else -> RoundedCornerShape(0.dp)
                },
            )
        MediaItemView(
            modifier = modifier,
            state = mediaState,
        ) {
            onImageClick(index)
        }
    }
}
