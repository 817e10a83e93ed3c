/*
 * Input for opening the sheet: title, starting items, optional reset label.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

data class MultiSelectSheetConfig(
    val title: String,
    val items: List<MultiSelectItem>,
    val resetText: String? = null
)
