/*
 * Maps each position in items to a type label string, chosen by the item's class and, for LiteAd,
 * by its listing view type.
 */
package tj.somon.somontj.ui.home.compose

import com.aldenex.compose.TemporaryProblemItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.listing.ListingViewType

private class ItemTypeFunction(val items: List<Any>) :
    Function1<Int, String> {
    override fun invoke(index: Int): String {
        // Branches are checked in order, so an item matching more than one class gets the first
        // label.
        return when (val item = items[index]) {
            is HomeItem.RubricView -> "rubrics"
            is HomeItem.Gallery -> "gallery"
            is GroupHeader -> "group_header"
            is LiteAd ->  when (ListingViewType.from(item.viewType)) {
                ListingViewType.GRID -> "grid"
                ListingViewType.JOB_GRID -> "job_grid"
                ListingViewType.JOB_LIST -> "job_list"
                else -> "line"
            }
            is RubricBlockLoadingData -> "rubric_loading"
            is LineAdvertLoadingData -> "line_loading"
            is GridAdvertLoadingData -> "grid_loading"
            is TemporaryProblemItem -> "temporary_problem"
            is FuelBannerSlotItem -> "fuel_banner_slot"
            else -> TODO("unknown item")
        }
    }
}
