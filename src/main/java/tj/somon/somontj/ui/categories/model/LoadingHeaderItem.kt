package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * Placeholder header above the loading recommendation strip.
 */
@Deprecated("")
object LoadingHeaderItem : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.LOADING_HEADER
}
