/*
 * Forwards each favorite change, the LiteAd with its isFavorite flag, to the held callback's
 * onFavoriteChanged unchanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class FavoriteChangedRef3(private val callback: HomeScreenCallback) :
    (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFavorite: Boolean) = callback.onFavoriteChanged(ad, isFavorite)
}
