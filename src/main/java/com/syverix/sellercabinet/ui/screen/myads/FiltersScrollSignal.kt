/*
 * Bundles three scroll-state flags: whether the list is at the top, and which direction it
 * scrolled.
 */
package com.syverix.sellercabinet.ui.screen.myads

internal data class FiltersScrollSignal(
    val atTop: Boolean,
    val scrolledBackward: Boolean,
    val scrolledForward: Boolean,
)
