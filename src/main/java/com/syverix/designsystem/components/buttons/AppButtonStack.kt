/*
 * Lays out button children either stacked top to bottom at full width or side by side in
 * equal-width cells, with a fixed gap between neighbours and padding around the group. The measure
 * policy is remembered per layout value, so it is rebuilt only when layout changes.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import com.syverix.designsystem.tokens.AppSpacing

/**
 * Вертикальная либо горизонтальная группа кнопок.
 *
 * `layout = Horizontal` делит доступную ширину поровну между кнопками (например, «Отмена | Сохранить»),
 * `layout = Vertical` растягивает каждую кнопку на всю ширину и ставит их одну под другой.
 */
@Composable
public fun AppButtonStack(
    modifier: Modifier = Modifier,
    layout: ButtonStackLayout = ButtonStackLayout.Vertical,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier.padding(
            horizontal = AppSpacing.Core.s4,
            vertical = AppSpacing.Core.s5,
        ),
        measurePolicy = remember(layout) {
            // The group always reports the full incoming max width in both modes, and the gap is
            // converted to pixels with the current density.
            MeasurePolicy { measurables, constraints ->
                val gap = AppSpacing.Core.s3.roundToPx() // промежуток между кнопками

                when (layout) {
                    ButtonStackLayout.Vertical -> {
                        // Raising minWidth to maxWidth stretches every child to the full available
                        // width.
                        val looseConstraints = constraints.copy(minWidth = constraints.maxWidth)
                        val placeables = measurables.map { measurable ->
                            measurable.measure(looseConstraints)
                        }
                        // Three 48px buttons with an 8px gap give 144 + 16 = 160; with no children
                        // the coerce keeps the gap term at zero rather than negative.
                        val totalHeight = placeables.sumOf { it.height } + gap * (placeables.size - 1).coerceAtLeast(0)
                        layout(width = constraints.maxWidth, height = totalHeight) {
                            var y = 0
                            placeables.forEach { placeable ->
                                placeable.placeRelative(0, y)
                                y += placeable.height + gap
                            }
                        }
                    }
                    ButtonStackLayout.Horizontal -> {
                        // Counting at least one item avoids dividing by zero when there are no
                        // children.
                        val totalItems = measurables.size.coerceAtLeast(1)
                        val totalGaps = gap * (totalItems - 1).coerceAtLeast(0)
                        // Integer division can leave spare pixels at the end: maxWidth 329, gap 8
                        // and two items give cells of (329 - 8) / 2 = 160, leaving 1px unused.
                        val itemWidth = (constraints.maxWidth - totalGaps) / totalItems
                        val looseConstraints = constraints.copy(
                            minWidth = itemWidth,
                            maxWidth = itemWidth,
                        )
                        val placeables = measurables.map { it.measure(looseConstraints) }
                        // Row height is the tallest child, or 0 when empty.
                        val totalHeight = placeables.maxOfOrNull { it.height } ?: 0
                        layout(width = constraints.maxWidth, height = totalHeight) {
                            var x = 0
                            placeables.forEach { placeable ->
                                placeable.placeRelative(x, 0)
                                // placeRelative mirrors these offsets, so in right-to-left layouts
                                // the first button lands on the right.
                                x += placeable.width + gap
                            }
                        }
                    }
                }
            }
        },
    )
}
