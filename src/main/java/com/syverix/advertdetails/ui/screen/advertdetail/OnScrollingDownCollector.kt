/*
 * Sends OnScrollingDown for every true value collected and ignores false, so repeated true values
 * each send an event.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

internal class OnScrollingDownCollector(
    private val onEvent: (AdvertDetailEvent) -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) onEvent(AdvertDetailEvent.OnScrollingDown)
    }
}
