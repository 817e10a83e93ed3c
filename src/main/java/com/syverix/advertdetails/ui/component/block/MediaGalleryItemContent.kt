/*
 * Renders one gallery cell for a lazy list by casting the item at the given index to
 * GalleryItemState and showing it as a 280 dp square MediaItemView. Only the outer ends of the
 * strip get rounded corners, and a tap reports the cell's index through onImageClick.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState
import com.aldenex.Dimens

class MediaGalleryItemContent(
    private val items: List<Any>,
    private val advertGalleryItems: List<Any>,
    private val onImageClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemsScope: LazyItemScope,
        index: Int
    ) {
        // Throws ClassCastException if the item at this index is not a GalleryItemState.
        val imageState = items[index] as GalleryItemState
        MediaItemView(
            modifier = Modifier
                .size(280.dp)
                .clip(
                    when (index) {
                        0 -> RoundedCornerShape(topStart = Dimens.size3x, bottomStart = Dimens.size3x)
                        // The last index comes from advertGalleryItems, not items. With one item,
                        // index 0 matches the first branch, so only the start corners are rounded.
                        advertGalleryItems.size - 1 -> RoundedCornerShape(topEnd = Dimens.size3x, bottomEnd = Dimens.size3x)
                        else -> RoundedCornerShape(0.dp)
                    }
                ),
            state = imageState,
            onClick = { onImageClick(index) }
        )
    }
}
