/*
 * Forwards the IMEI features block's new expanded flag to onEvent inside OnShowMoreImeiFeatures.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class ShowMoreImeiFeaturesAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        onEvent(AdvertDetailRedesignEvent.OnShowMoreImeiFeatures(isExpanded))
    }
}
