/*
 * Lets a HomeScreenCallback stand where a (LiteAd) -> Unit advert click handler is expected.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class AdvertClickRef16(private val callback: HomeScreenCallback) :
    (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onAdvertClick(ad)
}
