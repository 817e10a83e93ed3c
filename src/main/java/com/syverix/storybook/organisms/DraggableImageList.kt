/*
 * Shows photos in a two-column grid, with an optional add-photo tile, and lets the user reorder
 * the photos by long-press drag. The parent's list is copied into a local state list. The drag
 * callbacks change that copy in place and report it back through onMovedItemsAction, and a new
 * list from the parent replaces the copy. The grid and the reorder state share one LazyGridState
 * and one key per item, so drag indices match grid indices.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.photos.AddPhotoTile
import com.syverix.storybook.components.photos.PhotoTile
import com.syverix.storybook.components.photos.PhotoTileControlVisibility
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.ReorderableItem

/**
 * Сетка фото. Все строки — через [itemResources].
 * Перетаскивание только для элементов [ImageTypeView.Image]; слот добавления не перемещается.
 */
@Composable
fun DraggableImageList(
    modifier: Modifier = Modifier,
    itemResources: ImageContentResources,
    imageItems: List<ImageTypeView> = listOf(),
    onMovedItemsAction: (List<ImageTypeView>) -> Unit,
    onRemoveClick: ((localId: String, url: String) -> Unit)? = null,
    onEditClick: ((localId: String, url: String) -> Unit)? = null,
    onAddPhotoClickAction: (() -> Unit)? = null,
) {
    // The copy is filled only here, by the effect below and by onMove, so a drag moves tiles at
    // once without waiting for the parent to send a new list.
    val items = remember { mutableStateListOf(*imageItems.toTypedArray()) }
    // Keyed on imageItems, so whenever the parent passes a list unequal to the last one, the local
    // order is dropped and the parent's list is shown as given.
    LaunchedEffect(imageItems) {
        items.clear()
        items.addAll(imageItems)
    }
    // Decides which index is marked main: with any add tile in the list, the tile at index 1 is
    // main, for example A in [Add, A, B]; without one, index 0 is main.
    val hasAddPhotoItem = items.any { it is ImageTypeView.AddImage }
    // Passed both to the reorder state and to the grid, so both work on the same scroll and layout
    // information.
    val gridState = rememberLazyGridState()
    // onMove only acts when the target is an image, and canDragOver refuses any hop that starts on
    // the add tile or lands on it, so that tile keeps its slot.
    val reorderState = rememberReorderableLazyGridState(
        onMove = { from, to ->
            val targetItem = items[to.index]
            if (targetItem is ImageTypeView.Image) {
                // Removing and then inserting shifts the neighbours by one: in [A, B, C], a move
                // from 2 to 1 gives [A, C, B].
                val sourceItem = items.removeAt(from.index)
                items.add(to.index, sourceItem)
                // The callback gets the same list object the grid reads, so later drags keep
                // changing it.
                onMovedItemsAction(items)
            }
        },
        gridState = gridState,
        canDragOver = { from, to ->
            val sourceItem = items[from.index]
            val targetItem = items[to.index]
            sourceItem !is ImageTypeView.AddImage && targetItem !is ImageTypeView.AddImage
        }
    )

    // One modifier shared by both tile kinds: full cell width, with height equal to width / 1.78.
    val itemModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.78f)

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.reorderable(reorderState),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each key is a localId or the fixed add key, so every photo needs a distinct localId.
        items(items.size, key = { items[it].gridKey() }) { index ->
            val item = items[index]
            // The grid and the drag share one key, so two photos with one localId would produce
            // the same key.
            ReorderableItem(
                reorderState,
                key = item.gridKey(),
                modifier = Modifier.fillMaxWidth().wrapContentWidth()
            ) { _ ->
                Box(
                    modifier = Modifier
                        .then(
                            if (items[index] is ImageTypeView.Image) {
                                // Only photos start a drag on long press.
                                Modifier.detectReorderAfterLongPress(reorderState)
                            } else {
                                // Tiles that are not photos get no gesture, so they cannot be
                                // picked up.
                                Modifier
                            },
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The add icon and the photo placeholder use the same size.
                    val size = Dimens.iconSize
                    // Any other ImageTypeView subtype falls to the else branch and shows an empty
                    // Box.
                    when (item) {
                        is ImageTypeView.AddImage -> AddPhotoTile(
                            modifier = itemModifier,
                            onClick = onAddPhotoClickAction,
                            title = itemResources.addPhotoTitle,
                            iconSize = size,
                        )
                        is ImageTypeView.Image -> PhotoTile(
                            modifier = itemModifier,
                            id = item.localId,
                            imageUrl = item.url.ifEmpty {
                                // An empty url falls back to the local URI as a string, and to an
                                // empty string when that URI is null.
                                item.localUri?.toString().orEmpty()
                            },
                            mainPhotoTitle = itemResources.mainPhotoTitle,
                            uploadingTitle = itemResources.uploadingTitle,
                            notLoadedTitle = itemResources.notLoadedTitle,
                            isMain = index == if (hasAddPhotoItem) 1 else 0,
                            isLoading = item.isLoading,
                            controlsVisibility = PhotoTileControlVisibility(
                                controlsIsVisible = true,
                                clearIsVisible = true,
                                editIsVisible = true,
                            ),
                            placeholderIconSize = size,
                            onRemoveClick = onRemoveClick,
                            onEditClick = onEditClick,
                        )
                        else -> {}
                    }
                }
            }
        }
    }
}

// A grid key must fit in a Bundle: a photo's localId, or a fixed key for the add tile.
private fun ImageTypeView.gridKey(): String = (this as? ImageTypeView.Image)?.localId ?: "add_photo"
