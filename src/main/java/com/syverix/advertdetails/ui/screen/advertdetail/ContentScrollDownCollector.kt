/*
 * Sends OnScrollingDown once, on the first positive value, and the shared hasScrolledDown flag
 * suppresses every later emission.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ContentScrollDownCollector(
    private val hasScrolledDown: Ref.BooleanRef,
    private val onEvent: (AdvertDetailEvent) -> Unit
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Values of zero or less never fire. Once the flag is set, even by another holder of this
        // Ref, nothing more is sent.
        if (!hasScrolledDown.element && value > 0) {
            hasScrolledDown.element = true
            onEvent(AdvertDetailEvent.OnScrollingDown)
        }
    }
}
