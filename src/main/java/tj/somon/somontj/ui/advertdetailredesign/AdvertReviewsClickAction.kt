/*
 * Forwards a review-section click to onEvent as the OnAdvertReviewsClick event.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class AdvertReviewsClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailRedesignEvent.OnAdvertReviewsClick)
    }
}
