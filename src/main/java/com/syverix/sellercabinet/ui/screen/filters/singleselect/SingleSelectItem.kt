/*
 * One selectable option; isSelected marks the chosen entry in a list.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

data class SingleSelectItem(
    val id: String,
    val label: String,
    val isSelected: Boolean
)
