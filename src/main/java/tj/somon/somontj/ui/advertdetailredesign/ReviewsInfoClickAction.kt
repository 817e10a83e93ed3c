/*
 * Sends the OnReviewsInfoClick event to the handler each time this action is invoked.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class ReviewsInfoClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailRedesignEvent.OnReviewsInfoClick)
    }
}
