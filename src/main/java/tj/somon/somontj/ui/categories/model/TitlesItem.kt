/*
 * Holds a title string as a screen item that reports the TITLES view type.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
data class TitlesItem(
        val title: String
) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.TITLES
}
