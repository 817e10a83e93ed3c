/*
 * Forwards each LiteAd it receives to HomeScreenCallback.onImageScrolled, as a (LiteAd) -> Unit.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class ImageScrolledRef18(private val callback: HomeScreenCallback) :
    (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onImageScrolled(ad)
}
