/*
 * Translates each AskWareType choice into its matching click event and forwards it through
 * onEvent.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.component.block.blockstate.AskWareType

internal class AskWareTypeClickHandler(
    private val onEvent: (AdvertDetailEvent) -> Unit
) : (AskWareType) -> Unit {

    /**
     * Any new AskWareType value needs its own branch here to send an event.
     */
    override fun invoke(type: AskWareType) {
        when (type) {
            AskWareType.ASK_WARE_ANALYTICS -> {
                onEvent(AdvertDetailEvent.OnAskWireAnalysisClick)
            }

            AskWareType.ASK_WIRE_TOP -> {
                onEvent(AdvertDetailEvent.OnAskWireTopClick)
            }
        }
    }
}
