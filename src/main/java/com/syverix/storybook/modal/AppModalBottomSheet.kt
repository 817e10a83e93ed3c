/*
 * Wraps the Material3 ModalBottomSheet with a fixed top-rounded shape, the themed surfacePrimary
 * container color and an empty drag handle, and places the caller's content in a full-width
 * column. That column has a remembered nested-scroll connection that takes any upward scroll or
 * fling left over by the content, so the leftover never reaches the sheet. Downward leftovers pass
 * through untouched and stay available to the sheet. The default sheet state skips the partially
 * expanded stop, so the sheet has only the hidden and full-height positions.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.syverix.palette.surfacePrimary

/**
 * App-wide modal bottom sheet that replaces the default Material3 drag handle.
 */
@Composable
fun AppModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    content: @Composable ColumnScope.() -> Unit
) {
    // Consumes upward overscroll so that it does not expand the sheet further
    val consumeUpwardOverscroll = remember {
        // Remembered without keys, so one connection object lives for as long as this composable
        // stays in composition.
        object : NestedScrollConnection {
            /**
             * Available is what the content did not use. For example, a drag of -30 px where the
             * content used -10 leaves -20, and all of it is returned as consumed. A positive y
             * returns Offset.Zero, so downward leftovers stay available to the sheet.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // If user drags up (available.y < 0) beyond content, consume to stop expanding
                return if (available.y < 0) available else Offset.Zero
            }

            /**
             * The same rule applies to fling velocity: leftover upward velocity is consumed, and
             * downward velocity is left for the sheet.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return if (available.y < 0) available else Velocity.Zero
            }
        }
    }

    // The nestedScroll modifier sits on the column that wraps content, so only scrolls coming from
    // inside the content pass through the connection.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surfacePrimary,
        dragHandle = {
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(consumeUpwardOverscroll),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        },
    )
}

/**
 * Holds ModalTopArrow as a ready-made lambda of the same type as the dragHandle slot.
 */
internal val BottomSheetDragHandle: @Composable () -> Unit = { ModalTopArrow() }
