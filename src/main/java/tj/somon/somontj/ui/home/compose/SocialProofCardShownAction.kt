package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.CoroutineScope
import tj.somon.somontj.model.LiteAd

// Coroutine body that reports a shown social proof card to the screen callback.
private class SocialProofCardShownAction(
    private val callback: HomeScreenCallback,
    private val item: LiteAd,
) {
    /**
     * The scope argument is ignored, so only the callback and the captured item affect the report.
     */
    suspend fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    ) = callback.onSocialProofCardShown(item)
}
