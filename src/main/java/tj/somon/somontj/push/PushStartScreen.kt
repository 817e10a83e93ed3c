/*
 * The push notification can open this fixed set of screens, and each variant carries the id, url
 * or filters its screen needs. The companion maps the Splash variant onto the navigation screen
 * Screens.SplashScreen.
 */
package tj.somon.somontj.push

import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

sealed interface PushStartScreen {

    data object Recommendation : PushStartScreen

    /**
     * Every field has a default, so Splash() means tab -1, no saved search and id -1L, and
     * toCiceroneScreen passes these values through unchanged.
     */
    data class Splash(
        val tab: Int = -1,
        val savedSearch: Boolean = false,
        val savedSearchId: Long = -1L,
        val savedSearchModel: SavedSearchModel? = null,
    ) : PushStartScreen

    data class Blog(val url: String) : PushStartScreen

    data class Publish(val advertId: Int) : PushStartScreen

    data class ReviewDeal(val leadId: Int) : PushStartScreen

    data class AdDetail(val advertId: Int) : PushStartScreen

    data class AuthorAdverts(val authorId: Int) : PushStartScreen

    companion object {
        fun Splash.toCiceroneScreen() = Screens.SplashScreen(
            tab = tab,
            savedSearch = savedSearch,
            savedSearchId = savedSearchId,
            savedSearchModel = savedSearchModel
        )
    }
}
