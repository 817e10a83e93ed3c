/*
 * Returns a string content type for the item at a list position, chosen by the item's class, so
 * items of the same kind share one label, e.g. any GroupHeader gives "group_header".
 */
package tj.somon.somontj.ui.home.compose

import com.aldenex.compose.TemporaryProblemItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.listing.ListingViewType

class ItemContentTypeLookup(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(idx: Int): Any? {
        return when (val item = items[idx]) {
            is HomeItem.RubricView -> "rubrics"
            is HomeItem.Gallery -> "gallery"
            is GroupHeader -> "group_header"
            is LiteAd -> when (ListingViewType.from(item.viewType)) {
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
