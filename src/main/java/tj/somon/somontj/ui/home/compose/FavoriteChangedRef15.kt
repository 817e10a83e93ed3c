/*
 * Lets a HomeScreenCallback stand where a (LiteAd, Boolean) -> Unit favorite handler is expected,
 * calling onFavoriteChanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class FavoriteChangedRef15(private val callback: HomeScreenCallback) :
    (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFavorite: Boolean) = callback.onFavoriteChanged(ad, isFavorite)
}
