/*
 * Forwards each advert click, as a LiteAd, to the held callback's onAdvertClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class AdvertClickRef3(private val callback: HomeScreenCallback) :
    (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onAdvertClick(ad)
}
