/*
 * Wraps HomeScreenCallback as a (LiteAd) -> Unit that forwards to onAdvertClick unchanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class AdvertClickRef12(private val callback: HomeScreenCallback) :
    (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onAdvertClick(ad)
}
