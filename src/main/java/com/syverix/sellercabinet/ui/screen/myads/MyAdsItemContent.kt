/*
 * Draws one ads-list row by index: the listing card, then a divider unless it is the last ad. Card
 * taps and selection changes go out as MyAdsEvent values through onEvent.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.ui.component.ListingCard
import com.syverix.storybook.Dimens

/**
 * Holds the list, state and event sink so that invoke matches the item-content signature of a lazy
 * list.
 */
private class MyAdsItemContent(
    private val items: List<MyAd>,
    private val state: MyAdsState,
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index lies outside items.
        val ad = items[index]
        val colors = MaterialTheme.colorScheme
        Column(
            modifier = Modifier.fillMaxWidth().background(colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The card shows as checked when selectedAdIds holds ad.id. Selecting it sends
            // SelectAd, and tapping it sends NavigateToAdDetails.
            ListingCard(
                ad = ad,
                checked = state.selectedAdIds.contains(ad.id),
                onSelectChange = { onEvent(MyAdsEvent.SelectAd(ad.id)) },
                onClick = { onEvent(MyAdsEvent.NavigateToAdDetails(ad.id)) },
            )
            // With three ads, lastIndex is 2, so rows 0 and 1 get a divider and row 2 does not.
            if (index < state.ads.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                    thickness = Dimens.size1dp,
                    color = colors.borderDefault,
                )
            }
        }
    }
}
