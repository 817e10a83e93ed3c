/*
 * Logs recommendation update failures at error level, keeping only the throwable's localized
 * message.
 */
package tj.somon.somontj.ui.detail

import timber.log.Timber

internal object AdActivityRecommendationErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = Timber.e("updateRecommendationModel error = " + throwable.localizedMessage)
}
