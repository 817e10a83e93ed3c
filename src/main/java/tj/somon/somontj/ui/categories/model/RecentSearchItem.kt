/*
 * Wraps a RecentSearches value as a screen item of view type RECENT_SEARCH, so a list can pick the
 * row layout from viewType.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
data class RecentSearchItem(val searches: RecentSearches) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.RECENT_SEARCH
}
