/*
 * Checks the String extensions that turn the server's top-bar keys into events and icons,
 * including the fallback for a key they do not know.
 */
package tj.somon.somontj.ui.advertdetailredesign

import net.syverix.jacars.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The advert page's top-bar keys, as the server lists them, map to an action and an icon. */
class AdvertTopBarRulesTest {

    @Test
    fun eachTopBarKeyGivesItsActionAndIcon() {
        assertEquals(AdvertDetailRedesignEvent.OnFavoriteClick, "favorite".menuEvent())
        assertEquals(AdvertDetailRedesignEvent.OnShareClick, "share".menuEvent())
        assertEquals(AdvertDetailRedesignEvent.OnBackPressed, "back".menuEvent())
        // Any key without its own mapping falls back to Back.
        assertEquals(AdvertDetailRedesignEvent.OnBackPressed, "unknown".menuEvent())

        assertEquals(R.drawable.ic_favorite_fill, "favorite".menuIconRes(isFavorite = true))
        assertEquals(R.drawable.ic_favorite, "favorite".menuIconRes(isFavorite = false))
        // isFavorite only changes the icon for the favorite key.
        assertEquals(R.drawable.ic_share, "share".menuIconRes(isFavorite = true))
        // Unknown keys get the back arrow whatever isFavorite is.
        assertEquals(R.drawable.ic_arrow_back_short, "unknown".menuIconRes(isFavorite = true))
    }
}
