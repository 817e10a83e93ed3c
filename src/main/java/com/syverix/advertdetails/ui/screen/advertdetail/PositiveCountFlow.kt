/*
 * Maps a Flow of numbers to a Flow of booleans by collecting upstream through
 * PositiveCountCollector, so work starts only when collect is called.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlow(private val upstream: Flow<Number>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PositiveCountCollector(collector))
    }
}
