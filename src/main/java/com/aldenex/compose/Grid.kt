/*
 * Lays out itemCount slots as a Column of Rows, each holding exactly `columns` equally weighted
 * boxes, and calls content with each slot's flat index.
 */
package com.aldenex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Отрисовывает лэйаут в виде сетки.
 *
 */
@Composable
fun Grid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable
        (index: Int) -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = vertical,
    horizontalAlignment = Alignment.Start
) {
    // Ceiling division: 7 items in 3 columns gives 2 full rows plus 1 for the remainder, so 3
    // rows.
    val rows = (itemCount / columns) + if (itemCount.mod(columns) > 0) 1 else 0
    for (rowIndex in 0 until rows) {
        Row(
            horizontalArrangement = horizontal,
            verticalAlignment = Alignment.Top
        ) {
            for (columnIndex in 0 until columns) {
                // Row-major index: with 3 columns, row 2, column 1 gives 7.
                val itemIndex = (rowIndex * columns) + columnIndex
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Boxes past itemCount stay empty but keep their weight, so a partial last row
                    // lines up with full rows.
                    if (itemIndex < itemCount) content(itemIndex)
                }
            }
        }
    }
}
