/*
 * Each invocation sends OnExternalVideoClick through onEvent and keeps no state of its own.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal class ExternalVideoClickAction(
    private val onEvent: (AdvertDetailEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(AdvertDetailEvent.OnExternalVideoClick)
    }
}
