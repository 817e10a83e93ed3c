/*
 * Gives fourteen ListingUICallback callbacks empty bodies, so a subclass overrides only the events
 * it cares about and ignores the rest. The map bottom sheet, for example, handles only item,
 * favourite, author and image-scroll events in an anonymous subclass. Being abstract, it cannot be
 * created directly and must be subclassed.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

abstract class SimpleListingUICallback : ListingUICallback {
    override fun onItemClicked(liteAd: LiteAd) = Unit
    override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) = Unit
    override fun onSubscribeBannerClicked() = Unit
    override fun onRefresh(aResetFilter: Boolean) = Unit
    override fun categoryClicked(categoryId: Int) = Unit
    override fun newBuildingCategoryClicked() = Unit
    override fun onAuthorClicked(userId: Int, userName: String?) = Unit
    /**
     * The scroll-milestone hooks also default to doing nothing unless a subclass overrides them.
     */
    override fun onScrolledToFifthItem() = Unit
    override fun onScrolledToTenthItem() = Unit
    override fun onScrolledToTwentiesItem() = Unit
    override fun onScrolledToEnd() = Unit
    override fun onImageScrolled(liteAd: LiteAd) = Unit
    override fun homeEvaluationClicked(postalCode: String) = Unit
    override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) = Unit
}
