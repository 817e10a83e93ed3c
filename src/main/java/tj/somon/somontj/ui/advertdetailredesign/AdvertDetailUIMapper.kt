/*
 * Maps toolbar menu keys to the event a tap raises and to the icon shown, matching exact strings
 * only.
 */
package tj.somon.somontj.ui.advertdetailredesign

import net.syverix.jacars.R

/**
 * Any key other than "favorite" or "share" yields the back event.
 */
fun String.menuEvent(): AdvertDetailRedesignEvent = when (this) {
    "favorite" -> AdvertDetailRedesignEvent.OnFavoriteClick
    "share" -> AdvertDetailRedesignEvent.OnShareClick
    else -> AdvertDetailRedesignEvent.OnBackPressed
}

fun String.menuIconRes(isFavorite: Boolean): Int = when (this) {
    "favorite" -> if (isFavorite) R.drawable.ic_favorite_fill else R.drawable.ic_favorite
    "share" -> R.drawable.ic_share
    else -> {
        R.drawable.ic_arrow_back_short
    }
}
