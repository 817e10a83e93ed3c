/*
 * Adapts HomeScreenCallback to a (LiteAd, Boolean) -> Unit, passing the ad and the isFavorite flag
 * unchanged to onFavoriteChanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class FavoriteChangedRef10(private val callback: HomeScreenCallback) :
    (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFavorite: Boolean) = callback.onFavoriteChanged(ad, isFavorite)
}
