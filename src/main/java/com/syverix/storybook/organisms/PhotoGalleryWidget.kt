/*
 * Renders a horizontally scrolling row of square tiles: an optional add-photo tile, then up to
 * maxVisiblePhotos photo tiles, then a tile counting the photos left out. The tile order in the
 * row follows the order the items are declared below. Each tile gets the click callback for its
 * kind, and the callbacks may be null.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.photos.AddPhotoTile
import com.syverix.storybook.components.photos.MorePhotosTile
import com.syverix.storybook.components.photos.PhotoTile

@Composable
fun PhotoGalleryWidget(
    modifier: Modifier = Modifier,
    addPhotoTitle: String,
    mainPhotoTitle: String,
    photoUrls: List<String>,
    showAddPhotoTile: Boolean = true,
    maxVisiblePhotos: Int? = 3,
    onAddPhotoClickAction: (() -> Unit)? = null,
    onPhotoClickAction: ((String, String) -> Unit)? = null,
    onMorePhotoClickAction: (() -> Unit)? = null,
) {

    // A null limit shows every URL. For example, with 5 URLs and a limit of 3, the row shows 3
    // photos and hiddenCount is 2.
    val visibleCount = maxVisiblePhotos ?: photoUrls.size
    val visiblePhotos = if (photoUrls.size > visibleCount) photoUrls.take(visibleCount) else photoUrls
    // This is 0 when the limit is null. It is negative when the limit exceeds the list size, so
    // the check further down skips the counter tile.
    val hiddenCount = photoUrls.size - visibleCount

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {

        val commonModifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)

        if (showAddPhotoTile) {
            item {
                AddPhotoTile(
                    commonModifier,
                    addPhotoTitle,
                    onClick = onAddPhotoClickAction
                )
            }
        }

        // Only the first visible photo gets isMain, even when the add-photo tile comes before it
        // in the row.
        itemsIndexed(
            visiblePhotos
        ) { index, itemPhoto ->
            PhotoTile(
                commonModifier,
                imageUrl = itemPhoto,
                mainPhotoTitle = mainPhotoTitle,
                isMain = index == 0,
                onClick = onPhotoClickAction
            )
        }

        // The count tile appears only when some URLs were cut off by the limit.
        if (hiddenCount > 0) {
            item {
                MorePhotosTile(
                    commonModifier,
                    count = hiddenCount,
                    onClick = onMorePhotoClickAction
                )
            }
        }
    }
}
