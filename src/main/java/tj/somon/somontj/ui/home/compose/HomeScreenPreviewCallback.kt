/*
 * Implements HomeScreenCallback with an empty body for every method, so home screen composables
 * can be built and drawn while every click, scroll, retry or load-more event does nothing.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.presentation.categoies.LiteCategory

/**
 * Holds no state, so one instance can be shared freely by any number of composables.
 */
class HomeScreenPreviewCallback : HomeScreenCallback {
    override fun onLoadMore() {
        /* empty */
    }

    override fun onRetry() {
        /* empty */
    }

    override fun onRubricClick(liteCategory: LiteCategory) {
        /* empty */
    }

    override fun onAdvertClick(liteAd: LiteAd) {
        /* empty */
    }

    override fun onAuthorClick(user: User) {
        /* empty */
    }

    override fun onFavoriteChanged(liteAd: LiteAd, isFavorite: Boolean) {
        /* empty */
    }

    override fun onImageScrolled(liteAd: LiteAd) {
        /* empty */
    }

    override fun onGalleryClick(customGallery: CustomGallery) {
        /* empty */
    }

    override fun onGalleryScroll(customGallery: CustomGallery) {
        /* empty */
    }

    override fun onEmongoliaClick(emongolia: EmongoliaInfo) {
        /* empty */
    }

    override fun onSearchClick() {
        /* empty */
    }
}
