/*
 * Function object that forwards both the LiteAd and its isFavorite flag, in that order, to
 * HomeScreenCallback.onFavoriteChanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class FavoriteChangedRef13(private val callback: HomeScreenCallback) :
    (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFavorite: Boolean) = callback.onFavoriteChanged(ad, isFavorite)
}
