/*
 * Function object that forwards an ad and its new favorite state to
 * ListingFragment.onItemFavoriteClicked.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.LiteAd

private class ItemFavoriteCallback(
    private val fragment: ListingFragment,
) : (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFav: Boolean) {
        fragment.onItemFavoriteClicked(ad, isFav)
    }
}
