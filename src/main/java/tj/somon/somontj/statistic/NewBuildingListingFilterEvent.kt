/*
 * Marks an event that carries a listing filter.
 */
package tj.somon.somontj.statistic

import com.syverix.domain.ListingFilter

interface NewBuildingListingFilterEvent {
    val filter: ListingFilter
}
