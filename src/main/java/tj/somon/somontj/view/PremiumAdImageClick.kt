/*
 * Turns an image tap into an item click on the view's listing callback.
 */
package tj.somon.somontj.view

import tj.somon.somontj.model.LiteAd

internal class PremiumAdImageClick(
    private val liteAd: LiteAd?,
    private val adView: PremiumAdView
) : (String) -> Unit {

    override fun invoke(url: String) {
        // The url is unused, and a null ad makes the tap do nothing.
        liteAd?.let {
            adView.listingUICallback?.onItemClicked(it)
        }
    }
}
