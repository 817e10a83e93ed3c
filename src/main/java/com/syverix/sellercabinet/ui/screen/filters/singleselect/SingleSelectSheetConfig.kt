/*
 * Input for Initialize: the sheet's title and its options with their preset selection.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

data class SingleSelectSheetConfig(
    val title: String,
    val items: List<SingleSelectItem>
)
