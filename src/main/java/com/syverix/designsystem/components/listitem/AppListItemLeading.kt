package com.syverix.designsystem.components.listitem

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Leading-end content of an [AppListItem] row.
 *
 * Use the [AppListItemLeading.Avatar] variant when displaying a person/entity identity (text
 * or photo). Use [AppListItemLeading.Image] for generic images.
 */
sealed class AppListItemLeading {

    /**
     * Image loaded from [url], labelled for accessibility by [contentDescription].
     */
    data class Image(
        val url: String?,
        val contentDescription: String? = null,
    ) : AppListItemLeading()

    /**
     * Person/entity avatar showing [text] or the photo at [photoUrl].
     * [contentDescription] labels the avatar for accessibility.
     */
    data class Avatar(
        val text: String? = null,
        val photoUrl: String? = null,
        val contentDescription: String? = null,
    ) : AppListItemLeading()

    /**
     * Icon at the leading edge.
     */
    data class Icon(val image: ImageVector) : AppListItemLeading()

    /**
     * Radio button at the leading edge.
     * [selected] controls the selected state.
     */
    data class Radio(val selected: Boolean) : AppListItemLeading()

    /**
     * Checkbox at the leading edge.
     * [checked] controls the checked state.
     */
    data class Checkbox(val checked: Boolean) : AppListItemLeading()

    /**
     * Switch at the leading edge.
     * [checked] controls the boolean state.
     */
    data class Switch(val checked: Boolean) : AppListItemLeading()

    /**
     * Icon button at the leading edge.
     * [image] is the icon to display. [onClick] is the click handler.
     * [contentDescription] labels the icon for accessibility.
     */
    class IconButton internal constructor(
        val image: ImageVector,
        val onClick: () -> Unit,
        val contentDescription: String?,
    ) : AppListItemLeading()
}
