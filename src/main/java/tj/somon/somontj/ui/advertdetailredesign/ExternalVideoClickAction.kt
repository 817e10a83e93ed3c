/*
 * Forwards an external-video click to onEvent as the OnExternalVideoClick event.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class ExternalVideoClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailRedesignEvent.OnExternalVideoClick)
    }
}
