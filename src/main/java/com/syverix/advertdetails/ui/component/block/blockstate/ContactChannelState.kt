/*
 * Pairs a display title with the ContactChannelType it belongs to.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ContactChannelState(
    val type: ContactChannelType,
    val title: String,
)
