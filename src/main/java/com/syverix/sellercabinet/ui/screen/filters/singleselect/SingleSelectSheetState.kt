/*
 * What the sheet shows; the defaults give an empty, untitled sheet until Initialize runs.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

data class SingleSelectSheetState(
    val title: String = "",
    val btnReset: String? = null,
    val items: List<SingleSelectItem> = emptyList()
)
