package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * Blank spacer row at the top of the main screen.
 */
@Deprecated("")
object EmptySpace : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.EMPTY_SPACE
}
