/*
 * Turns a message-button tap into a message click for this ad on the view's listing callback.
 */
package tj.somon.somontj.view

import android.view.View
import tj.somon.somontj.model.LiteAd

internal class PremiumAdMessageClick(
    private val liteAd: LiteAd,
    private val adView: PremiumAdView
) : (View) -> Unit {

    override fun invoke(v: View) {
        adView.listingUICallback?.onMessageClicked(liteAd)
    }
}
