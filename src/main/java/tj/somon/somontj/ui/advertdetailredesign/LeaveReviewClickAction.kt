/*
 * Forwards the chosen rating unchanged to onEvent inside an OnLeaveReviewClick event.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class LeaveReviewClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(rate: Int) {
        onEvent(AdvertDetailRedesignEvent.OnLeaveReviewClick(rate))
    }
}
