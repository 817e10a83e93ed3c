/*
 * One selectable option: its id, shown title and selection flag.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

data class MultiSelectItem(
    val id: String,
    val title: String,
    val isSelected: Boolean
)
