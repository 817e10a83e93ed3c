package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * Closing row that opens the listing of all adverts.
 */
@Deprecated("")
object ShowAllAds : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.SHOW_ALL_ADS
}
