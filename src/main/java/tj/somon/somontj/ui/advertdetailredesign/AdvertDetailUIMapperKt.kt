/*
 * Maps toolbar menu keys to click events and icons. Any key other than "favorite" or "share"
 * becomes back navigation, and the favorite icon is filled when isFavorite is true.
 */
package tj.somon.somontj.ui.advertdetailredesign

import net.syverix.jacars.R

internal fun String.menuEvent(): AdvertDetailRedesignEvent = when (this) {
    "favorite" -> AdvertDetailRedesignEvent.OnFavoriteClick
    "share" -> AdvertDetailRedesignEvent.OnShareClick
    else -> AdvertDetailRedesignEvent.OnBackPressed
}

internal fun String.menuIconRes(isFavorite: Boolean): Int = when (this) {
    "favorite" -> if (isFavorite) R.drawable.ic_favorite_fill else R.drawable.ic_favorite
    "share" -> R.drawable.ic_share
    else -> R.drawable.ic_arrow_back_short
}
