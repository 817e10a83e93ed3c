package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * An advert row of the main screen or a card of a strip; the adapters match it by ad id.
 */
@Deprecated("")
data class MainScreenAdItem(val ad: LiteAd) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.AD_LINE
}
