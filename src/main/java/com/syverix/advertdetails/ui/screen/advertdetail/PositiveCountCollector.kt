/*
 * Passes downstream whether each upstream value, cast to Number, is above zero.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

class PositiveCountCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Number value throws ClassCastException, and toInt truncates, so 0.7 gives false.
        downstream.emit((value as Number).toInt() > 0)
    }
}
