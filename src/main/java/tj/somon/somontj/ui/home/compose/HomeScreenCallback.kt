/*
 * Declares the user actions the home screen reports to its owner: retry, loading more, search,
 * taps on ads, rubrics, galleries and authors, scroll events and favourite toggles. Every method
 * returns Unit, so the screen gets nothing back from its owner.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.presentation.categoies.LiteCategory

interface HomeScreenCallback {
    fun onRetry()
    fun onLoadMore()
    fun onSearchClick()

    fun onAdvertClick(liteAd: LiteAd)
    fun onRubricClick(liteCategory: LiteCategory)
    fun onGalleryClick(customGallery: CustomGallery)
    fun onEmongoliaClick(emongolia: EmongoliaInfo)
    fun onImageScrolled(liteAd: LiteAd)

    fun onGalleryScroll(customGallery: CustomGallery)

    fun onFavoriteChanged(liteAd: LiteAd, isFavorite: Boolean)
    fun onAuthorClick(user: User)
}
