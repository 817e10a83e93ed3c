/*
 * Forwards the features block's new expanded flag to onEvent inside OnShowMoreFeatures.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class ShowMoreFeaturesAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        onEvent(AdvertDetailRedesignEvent.OnShowMoreFeatures(isExpanded))
    }
}
