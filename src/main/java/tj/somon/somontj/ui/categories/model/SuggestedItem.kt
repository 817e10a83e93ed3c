/*
 * Pairs a query string with a Suggested value as a screen item of view type SUGGESTED; as a data
 * class, items with equal query and suggestion compare equal.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.Suggested
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
data class SuggestedItem(
        val query: String,
        val suggested: Suggested
) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.SUGGESTED
}
