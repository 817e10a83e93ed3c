package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * Placeholder of a section header while the main screen loads.
 */
@Deprecated("")
object LoadingHeader : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.LOADING_HEADER
}
