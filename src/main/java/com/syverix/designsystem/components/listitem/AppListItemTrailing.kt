package com.syverix.designsystem.components.listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Trailing-end content of an [AppListItem] row.
 */
sealed class AppListItemTrailing {

    /**
     * Text [value] shown at the trailing edge.
     */
    data class Text(val value: String) : AppListItemTrailing()

    /**
     * Badge whose [content] is a composable slot.
     */
    data class Badge(
        val content: @Composable () -> Unit,
    ) : AppListItemTrailing()

    /**
     * Switch at the trailing edge.
     * [checked] controls the state; [onCheckedChange] receives changes.
     */
    data class Switch(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : AppListItemTrailing()

    /**
     * Checkbox at the trailing edge.
     * [checked] controls the state; [onCheckedChange] receives changes.
     */
    data class Checkbox(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : AppListItemTrailing()

    /**
     * Radio button at the trailing edge.
     * [selected] controls the selected state; [onClick] is the click handler.
     */
    data class Radio(
        val selected: Boolean,
        val onClick: () -> Unit,
    ) : AppListItemTrailing()

    /**
     * Icon button at the trailing edge.
     * [image] is the icon to display. [onClick] is the click handler.
     * [contentDescription] labels the icon for accessibility.
     */
    data class IconButton(
        val image: ImageVector,
        val onClick: () -> Unit,
        val contentDescription: String?,
    ) : AppListItemTrailing()

    /**
     * Icon at the trailing edge.
     */
    data class Icon(val image: ImageVector) : AppListItemTrailing()

    /**
     * Expand/collapse indicator at the trailing edge.
     * [expanded] controls its state.
     */
    data class Accordion(val expanded: Boolean) : AppListItemTrailing()
}
