/*
 * Lets a flow of filters drive the listing presenter, and each emit finishes only after the
 * presenter call returns.
 */
package tj.somon.somontj.ui.listing

import kotlinx.coroutines.flow.FlowCollector
import tj.somon.somontj.ui.filter.AdFilter

/**
 * Forwards every emitted [AdFilter] to [ListingPresenter.onFilterLocationChanged].
 */
internal class FilterLocationCollector(
    private val fragment: ListingFragment,
) : FlowCollector<AdFilter> {
    override suspend fun emit(value: AdFilter) {
        // The presenter is read from the fragment on every emission, not captured once.
        fragment.listingPresenter.onFilterLocationChanged(value)
    }
}
