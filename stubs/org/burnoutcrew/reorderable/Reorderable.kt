// Stand-in for Compose Reorderable (org.burnoutcrew.reorderable, not served by any registry): drag to
// reorder the items of a LazyVerticalGrid. A long press on an item's handle picks the item up; while
// the finger moves, the item follows it, and each time the finger is over another item whose move
// canDragOver allows, onMove(from, to) is called so the caller reorders its list.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex

/** An item's place in the list: its index and its key. */
data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyGridState internal constructor(
    val gridState: LazyGridState,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: (ItemPosition, ItemPosition) -> Boolean,
) {
    internal var gridCoordinates: LayoutCoordinates? = null

    // Where each shown ReorderableItem lies in the grid, by its key, as laid out (before dragging).
    internal val itemBounds = mutableStateMapOf<Any?, Rect>()

    /** Key of the item being dragged, or null. */
    var draggingItemKey by mutableStateOf<Any?>(null)
        private set
    private var dragging = false

    // The finger, in the grid's coordinates, and where on the dragged item it holds it.
    private var pointer by mutableStateOf(Offset.Zero)
    private var grabOffset = Offset.Zero

    internal fun toGrid(inRoot: Offset): Offset = inRoot - (gridCoordinates?.positionInRoot() ?: Offset.Zero)

    internal fun startDrag(pointerInGrid: Offset) {
        val picked = itemBounds.entries.firstOrNull { it.value.contains(pointerInGrid) } ?: return
        draggingItemKey = picked.key
        dragging = true
        pointer = pointerInGrid
        grabOffset = pointerInGrid - picked.value.topLeft
    }

    internal fun dragBy(amount: Offset) {
        if (!dragging) return
        pointer += amount
        val key = draggingItemKey
        val target = itemBounds.entries.firstOrNull { it.key != key && it.value.contains(pointer) } ?: return
        val from = ItemPosition(indexOf(key) ?: return, key)
        val to = ItemPosition(indexOf(target.key) ?: return, target.key)
        if (from.index != to.index && canDragOver(from, to)) {
            onMove(from, to)
        }
    }

    internal fun endDrag() {
        dragging = false
        draggingItemKey = null
    }

    /** How far the dragged item is drawn from its place in the grid. */
    internal fun draggingOffset(key: Any?): Offset {
        if (!dragging || key != draggingItemKey) return Offset.Zero
        val bounds = itemBounds[key] ?: return Offset.Zero
        return pointer - grabOffset - bounds.topLeft
    }

    /** The grid index of the cell the item's box lies in. */
    private fun indexOf(key: Any?): Int? {
        val center = itemBounds[key]?.center ?: return null
        return gridState.layoutInfo.visibleItemsInfo.firstOrNull {
            center.x >= it.offset.x && center.x < it.offset.x + it.size.width &&
                center.y >= it.offset.y && center.y < it.offset.y + it.size.height
        }?.index
    }
}

@Composable
fun rememberReorderableLazyGridState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    gridState: LazyGridState,
    canDragOver: ((ItemPosition, ItemPosition) -> Boolean)? = null,
): ReorderableLazyGridState {
    val currentOnMove by rememberUpdatedState(onMove)
    val currentCanDragOver by rememberUpdatedState(canDragOver)
    return remember(gridState) {
        ReorderableLazyGridState(
            gridState,
            { from, to -> currentOnMove(from, to) },
            { from, to -> currentCanDragOver?.invoke(from, to) != false },
        )
    }
}

/** Goes on the grid: the drag is measured in its coordinates. */
fun Modifier.reorderable(state: ReorderableLazyGridState): Modifier =
    onGloballyPositioned { state.gridCoordinates = it }

/** Goes on an item's handle: a long press on it picks the item up, then it follows the finger. */
fun Modifier.detectReorderAfterLongPress(state: ReorderableLazyGridState): Modifier {
    var handle: LayoutCoordinates? = null
    return onGloballyPositioned { handle = it }
        .pointerInput(state) {
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    handle?.let { state.startDrag(state.toGrid(it.positionInRoot() + offset)) }
                },
                onDrag = { change, amount ->
                    change.consume()
                    state.dragBy(amount)
                },
                onDragEnd = { state.endDrag() },
                onDragCancel = { state.endDrag() },
            )
        }
}

/** An item of the grid that can be dragged; while dragged it is drawn over the others, under the finger. */
@Composable
fun LazyGridItemScope.ReorderableItem(
    state: ReorderableLazyGridState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    DisposableEffect(state, key) {
        onDispose { state.itemBounds.remove(key) }
    }
    val isDragging = key == state.draggingItemKey
    Box(
        modifier = modifier
            .onGloballyPositioned {
                state.itemBounds[key] = Rect(state.toGrid(it.positionInRoot()), it.size.toSize())
            }
            .zIndex(if (isDragging) 1f else 0f)
            .graphicsLayer {
                val offset = state.draggingOffset(key)
                translationX = offset.x
                translationY = offset.y
            }
    ) {
        content(isDragging)
    }
}
