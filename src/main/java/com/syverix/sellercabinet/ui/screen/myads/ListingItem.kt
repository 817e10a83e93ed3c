/*
 * Renders one row of the my-ads lazy list: a full-width column holding a listing card and, on all
 * rows but the last, a divider. The ad is taken from items by index. The card is checked when its
 * id is in the state's selected set, and select and click actions go out through onEvent.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.ui.component.ListingCard
import com.syverix.storybook.Dimens

/** Рендер карточки листинга с разделителем между элементами. */
internal class ListingItem(
    private val items: List<MyAd>,
    private val state: MyAdsState,
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        val ad = items[i]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ListingCard(
                ad = ad,
                checked = ad.id in state.selectedAdIds,
                onSelectChange = remember(onEvent, ad) { SelectAdAction(onEvent, ad) },
                onClick = remember(onEvent, ad) { NavigateToAdDetailsAction(onEvent, ad) },
            )
            // The bound is the last index of state.ads, so with three ads, indices 0 and 1 get a
            // divider and index 2 does not.
            if (i < state.ads.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                    thickness = Dimens.size1dp,
                    color = MaterialTheme.colorScheme.borderDefault,
                )
            }
        }
    }
}
