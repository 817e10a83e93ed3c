/*
 * Declares the events a listing screen reports to its host: taps on ads, authors, categories and
 * banners, favorite toggles, image scrolls, scroll-depth milestones, reaching the end, and
 * refresh.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

interface ListingUICallback {
    fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo)

    fun categoryClicked(categoryId: Int)

    fun homeEvaluationClicked(postalCode: String)

    fun onImageScrolled(liteAd: LiteAd)

    fun onScrolledToTenthItem()

    fun onScrolledToTwentiesItem()

    fun onScrolledToFifthItem()

    fun onItemClicked(liteAd: LiteAd)

    fun onItemFavoriteClicked(
        liteAd: LiteAd,
        isChecked: Boolean,
    )

    /**
     * userName is nullable, so implementations must handle an author without a name.
     */
    fun onAuthorClicked(
        userId: Int,
        userName: String?,
    )

    fun onRefresh(aResetFilter: Boolean)

    fun onScrolledToEnd()

    fun newBuildingCategoryClicked()

    fun onSubscribeBannerClicked()
}
