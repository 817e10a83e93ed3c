/*
 * Rendered sheet state; the defaults give an empty sheet before Initialize.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

data class MultiSelectSheetState(
    val title: String = "",
    val items: List<MultiSelectItem> = emptyList(),
    val btnResetText: String? = null
)
