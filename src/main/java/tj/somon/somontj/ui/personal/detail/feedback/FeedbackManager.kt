/*
 * Contract for showing a feedback dialog that can trigger an app review.
 */
package tj.somon.somontj.ui.personal.detail.feedback

import android.content.Context

interface FeedbackManager {
    fun showFeedbackDialogIfNeed(
        context: Context,
        onLaunchPlayReview: () -> Unit,
    )
}
