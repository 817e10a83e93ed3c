/*
 * Forwards each Boolean it receives unchanged inside OnShowMoreImeiFeatures, one event per call.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal class ShowMoreImeiFeaturesHandler(
    private val onEvent: (AdvertDetailEvent) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        onEvent(AdvertDetailEvent.OnShowMoreImeiFeatures(value))
    }
}
