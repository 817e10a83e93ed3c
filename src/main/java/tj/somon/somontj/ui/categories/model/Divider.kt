/*
 * A single shared screen item that reports the divider view type and carries no data of its own.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
object Divider : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.DIVIDER

}
