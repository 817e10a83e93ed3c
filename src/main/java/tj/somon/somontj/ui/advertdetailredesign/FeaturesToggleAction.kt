/*
 * Turns the features expand/collapse toggle into an OnShowMoreFeatures event carrying the new
 * expanded flag.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class FeaturesToggleAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        onEvent(AdvertDetailRedesignEvent.OnShowMoreFeatures(expanded))
    }
}
