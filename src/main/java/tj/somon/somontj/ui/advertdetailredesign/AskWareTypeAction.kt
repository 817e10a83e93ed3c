/*
 * Turns a chosen AskWareType into the matching click event and passes it to onEvent. Each enum
 * value has its own event, so callers can use this wherever an (AskWareType) -> Unit handler is
 * expected.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareType

internal class AskWareTypeAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (AskWareType) -> Unit {
    override fun invoke(type: AskWareType) {
        when (type) {
            AskWareType.ASK_WARE_ANALYTICS ->
                onEvent(AdvertDetailRedesignEvent.OnAskWireAnalysisClick)

            AskWareType.ASK_WIRE_TOP ->
                onEvent(AdvertDetailRedesignEvent.OnAskWireTopClick)
        }
    }
}
