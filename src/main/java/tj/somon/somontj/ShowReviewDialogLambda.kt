/*
 * Suspend lambda that asks the activity to show the review dialog for a push screen's lead.
 */
package tj.somon.somontj

import kotlinx.coroutines.CoroutineScope
import tj.somon.somontj.push.PushStartScreen

private class ShowReviewDialogLambda(
    private val activity: AppActivity,
    private val screen: PushStartScreen,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requires screen to be a ReviewDeal; the scope argument is unused.
        activity.showReviewDialogWithBackground((screen as PushStartScreen.ReviewDeal).leadId)
    }
}
