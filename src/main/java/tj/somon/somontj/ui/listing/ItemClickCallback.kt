/*
 * Function object that forwards a clicked LiteAd to ListingFragment.onItemClicked.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.LiteAd

private class ItemClickCallback(
    private val fragment: ListingFragment,
) : (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) {
        fragment.onItemClicked(ad)
    }
}
