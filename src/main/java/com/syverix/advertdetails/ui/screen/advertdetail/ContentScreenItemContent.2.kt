package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.advertdetails.ui.component.block.AdvertHeaderBlock
import com.syverix.advertdetails.ui.component.block.AdvertJobsHeaderBlock
import com.syverix.advertdetails.ui.component.block.AdvertSellerBlock
import com.syverix.advertdetails.ui.component.block.AskWareAnalyticsBlock
import com.syverix.advertdetails.ui.component.block.CategoryBlock
import com.syverix.advertdetails.ui.component.block.CreditButtonBlock
import com.syverix.advertdetails.ui.component.block.DescriptionAdvertBlock
import com.syverix.advertdetails.ui.component.block.FeatureBlock
import com.syverix.advertdetails.ui.component.block.ImeiAdvertBlock
import com.syverix.advertdetails.ui.component.block.VideoAdvertBlock
import com.syverix.advertdetails.ui.component.block.VinAdvertBlock
import com.syverix.advertdetails.ui.component.block.advertwritetosellerblock.AdvertWriteToSellerBlock
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.aldenex.Dimens

/**
 * Renders one grid cell chosen by index. The item supplies the block's own data, and the
 * screen-wide state overrides its expanded, language and loading flags.
 */
private class ContentScreenItemContent(
    private val items: List<AdvertDetailViewTypeItem>,
    private val onEvent: (AdvertDetailEvent) -> Unit,
    private val state: AdvertDetailState,
    // Optional map renderer; the location block is skipped when absent
    private val mapContent:
    (@Composable (
        lat: Double?,
        lng: Double?,
        radius: Float,
        showExactDot: Boolean?,
        showMap: () -> Unit,
        onEvent: (AdvertDetailEvent) -> Unit,
    ) -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The gap goes only between cells, so the first cell sits flush at the top.
            if (index != 0) Spacer(modifier = Modifier.height(Dimens.size1x))

            when(item) {
                is AdvertDetailViewTypeItem.AdvertHeaderBlock -> {
                    AdvertHeaderBlock(
                        state = item.state,
                        onEvent = onEvent,
                    )
                }
                is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> {
                    AdvertJobsHeaderBlock(
                        state = item.state,
                    )
                }
                is AdvertDetailViewTypeItem.VinAdvertBlock -> {
                    VinAdvertBlock(
                        state = item.state,
                        onClick = remember { VinAdvertBlockOnClick },
                    )
                }
                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                    ImeiAdvertBlock(
                        state = item.state.copy(isExpanded = state.isImeiExpanded),
                        onExpand = remember { ImeiAdvertBlockOnExpand },
                        onEvent = remember(onEvent) { ImeiAdvertBlockOnEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.LocationAdvertBlock -> {
                    if (mapContent != null) {
                        mapContent(
                            item.state.latitude,
                            item.state.longitude,
                            item.state.radius ?: 0f,
                            item.state.isApproximate,
                            remember { LocationAdvertBlockOnClick },
                            remember { LocationAdvertBlockOnEvent },
                        )
                    }
                }
                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                    FeatureBlock(
                        state = item.state.copy(
                            isExpanded = state.isFeaturesExpanded,
                        ),
                        onEvent = remember(onEvent) { FeatureAdvertBlockOnEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.VideosAdvertBlock -> {
                    VideoAdvertBlock(
                        state = item.state,
                        onEvent = remember(onEvent) { VideoAdvertBlockOnEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                    val descriptionState = item.state.copy(
                        selectedLanguage = state.let {
                            // An empty selected language becomes null, so the block gets null
                            // rather than "" when nothing is chosen.
                            it.selectedDescriptionLanguage.ifEmpty { null }
                        },
                        isExpanded = state.isDescriptionExpanded
                    )
                    DescriptionAdvertBlock(
                        state = descriptionState,
                        onSelect = remember(onEvent) {
                            DescriptionAdvertBlockOnSelect(
                                onEvent = onEvent,
                            )
                        },
                        onExpand = remember(onEvent, descriptionState) {
                            DescriptionAdvertBlockOnExpand(
                                onEvent = onEvent,
                                state = descriptionState,
                            )
                        },
                    )
                }
                is AdvertDetailViewTypeItem.CreditButtonBlock -> {
                    val inputState = item
                    CreditButtonBlock(
                        state = inputState.state,
                        isLoadingCreditButton = state.isLoadingCreditButton,
                        onEvent = onEvent,
                    )
                }
                is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> {
                    AskWareAnalyticsBlock(
                        state = item.state,
                        onEvent = remember(onEvent) { AskWareAnalyticsBlockOnEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.CategoryBlock -> {
                    CategoryBlock(
                        state = item.state,
                        onEvent = remember { CategoryBlockOnEvent },
                    )
                }
                is AdvertDetailViewTypeItem.AdvertSellerBlock -> {
                    AdvertSellerBlock(
                        state = item.state,
                        isLoadingComplain = state.isLoadingComplain,
                        onEvent = onEvent,
                    )
                }
                is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> {
                    AdvertWriteToSellerBlock(
                        state = item.state,
                        onEvent = onEvent,
                    )
                }
            }
        }
    }
}
