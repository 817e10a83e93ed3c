package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.ui.component.PackageOfferCard
import com.syverix.storybook.Dimens

// The rows of the my-ads list. Each one hands its work to the item classes of this package.

/** Filter chips that slide away while the list scrolls down. */
@Composable
internal fun LazyItemScope.MyAdsStickyHeader(
    state: MyAdsState,
    areFiltersVisible: Boolean,
    onEvent: (MyAdsEvent) -> Unit,
) {
    FiltersVisibilityContent(rememberUpdatedState(areFiltersVisible), state, onEvent)(this, 0)
}

/** Gap in place of the package offers while there are none. */
@Composable
internal fun MyAdsPackagesPlaceholder() {
    Spacer(modifier = Modifier.height(Dimens.size2x))
}

/** Select-all checkbox and sort control above the ads. */
@Composable
internal fun LazyItemScope.MyAdsListHeader(state: MyAdsState, onEvent: (MyAdsEvent) -> Unit) {
    SortControlItem(state, onEvent)(this)
}

/** One ad card; a divider follows every ad but the last. */
@Composable
internal fun LazyItemScope.MyAdsRow(ad: MyAd, state: MyAdsState, onEvent: (MyAdsEvent) -> Unit) {
    with(ListingItem(state.ads, state, onEvent)) { invoke(state.ads.indexOf(ad)) }
}

/** Spinner that asks for the next page as soon as it is shown. */
@Composable
internal fun LazyItemScope.MyAdsLoadMore(onEvent: (MyAdsEvent) -> Unit) {
    with(LoadMoreItem(onEvent)) { invoke() }
}

/** One package offer; a click passes on the package id. */
@Composable
internal fun VasPackageItem(promotionPackage: VasPackage, onPackageClick: (Long) -> Unit) {
    PackageOfferCard(vasPackage = promotionPackage, onClick = { onPackageClick(it.id) })
}
