package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * Closing row of the offline screen that loads it again.
 */
@Deprecated("")
object ReloadAds : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.RELOAD_ADS
}
