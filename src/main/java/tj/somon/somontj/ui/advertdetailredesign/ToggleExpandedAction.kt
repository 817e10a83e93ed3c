/*
 * Asks for the description block's expanded state to flip. invoke reads isExpanded and sends
 * OnToggleExpanded with its negation, so false becomes true.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem.DescriptionAdvertBlock

internal class ToggleExpandedAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
    private val block: AdvertDetailViewTypeItem
) : () -> Unit {
    override fun invoke() {
        // block must be a DescriptionAdvertBlock, or this cast throws ClassCastException.
        val currentExpanded = (block as DescriptionAdvertBlock).state.isExpanded
        onEvent(AdvertDetailRedesignEvent.OnToggleExpanded(!currentExpanded))
    }
}
