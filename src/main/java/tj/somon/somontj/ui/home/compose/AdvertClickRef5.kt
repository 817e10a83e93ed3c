/*
 * Function object forwarding a clicked LiteAd to onAdvertClick of the callback it holds.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class AdvertClickRef5(private val callback: HomeScreenCallback) :
    (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onAdvertClick(ad)
}
