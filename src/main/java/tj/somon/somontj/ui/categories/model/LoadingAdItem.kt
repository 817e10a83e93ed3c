package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * Placeholder card while adverts load; one shared instance, as it carries no data.
 */
@Deprecated("")
object LoadingAdItem : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.LOADING_AD
}
