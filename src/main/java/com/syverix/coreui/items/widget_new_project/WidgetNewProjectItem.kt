/*
 * Holds the row's display data; icon is passed to AsyncImage.
 */
package com.syverix.coreui.items.widget_new_project

data class WidgetNewProjectItem(
    val title: String,
    val description: String,
    val icon: String,
)
