/*
 * Renders single cells of a lazy grid on the advert detail screen; each class holds the shared
 * items list and receives an index from the grid. ContentScreenItemContent casts the item to
 * RecommendationAd and draws it as a recommendation card on the primary background.
 * ContentScreenBlockItemContent switches on the AdvertDetailViewTypeItem subtype and calls the
 * matching block composable. Both pass user actions to the onEvent callback, wrapped in small
 * handler objects kept with remember. Expansion flags, description language and loading flags come
 * from the screen-wide AdvertDetailState rather than from the item, so the same item renders
 * differently as that state changes.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.aldenex.Dimens
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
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
import com.syverix.palette.backgroundPrimary

/**
 * Content для grid items: RecommendationItem в Box на фоне backgroundPrimary.
 */
class ContentScreenItemContent(
    private val items: List<Any?>,
    private val onEvent: (AdvertDetailEvent) -> Unit,
) {
    /**
     * The index must be valid for items and must point to a RecommendationAd, otherwise the lookup
     * or the cast throws; the scope parameter is not used.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val ad = items[index] as RecommendationAd
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            // Both handlers are remembered with onEvent and ad as keys, so they are rebuilt only
            // when the callback or the ad in this cell changes, not on every recomposition.
            RecommendationItem(
                index,
                ad,
                remember(onEvent, ad) { RecommendationItemClickAction(onEvent, ad) },
                remember(onEvent, ad) { RecommendationFavoriteClickHandler(onEvent, ad) },
            )
        }
    }
}

/**
 * Draws one advert detail block per grid cell, merging the item's own state with flags held in the
 * screen state.
 */
internal class ContentScreenBlockItemContent(
    private val items: List<AdvertDetailViewTypeItem>,
    private val onEvent: (AdvertDetailEvent) -> Unit,
    private val state: AdvertDetailState,
    // Optional map renderer; the location block is skipped when absent
    private val mapContent:
    (@Composable (
        lat: Double,
        lng: Double,
        radius: Float,
        showExactDot: Boolean,
        showMap: () -> Unit,
        onBitmapLoaded: (ImageBitmap) -> Unit,
    ) -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // items is indexed directly, so the grid's item count must not exceed items.size.
        val item = items[index]

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer goes above every block except the first, so gaps appear only between
            // blocks and never above the top one.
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
                    // A remember without keys keeps its first value for as long as this call stays
                    // in the composition.
                    VinAdvertBlock(
                        state = item.state,
                        onVinClick = remember { ContentVinClickNoOpAction },
                    )
                }
                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                    // The item's own isExpanded is replaced by state.isImeiExpanded, so the shown
                    // expansion follows the screen state; the toggle handler receives only
                    // onEvent.
                    ImeiAdvertBlock(
                        state = item.state.copy(isExpanded = state.isImeiExpanded),
                        onShowFullReport = remember { ContentShowFullReportNoOpAction },
                        onShowMoreLess = remember(onEvent) { ShowMoreImeiFeaturesHandler(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.LocationAdvertBlock -> {
                    if (mapContent != null) {
                        // Arguments are passed by position in the renderer's parameter order, with
                        // a null radius turned into 0f; the map click and bitmap callbacks are
                        // remembered without keys.
                        mapContent(
                            item.state.latitude,
                            item.state.longitude,
                            item.state.radius ?: 0f,
                            item.state.isApproximate,
                            remember { ContentMapClickNoOpAction },
                            remember { ContentImageBitmapNoOpAction },
                        )
                    }
                }
                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                    // As with the IMEI block, the expansion flag comes from
                    // state.isFeaturesExpanded instead of the item.
                    FeatureBlock(
                        state = item.state.copy(
                            isExpanded = state.isFeaturesExpanded,
                        ),
                        onShowMoreLess = remember(onEvent) { ShowMoreFeaturesHandler(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.VideosAdvertBlock -> {
                    // The video click action is rebuilt only when onEvent changes.
                    VideoAdvertBlock(
                        state = item.state,
                        onVideoClick = remember(onEvent) { ExternalVideoClickAction(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                    val descriptionState = item.state.copy(
                        currentLanguage = state.let {
                            // An empty selected language becomes null, so the block gets no
                            // current language rather than an empty string; a non-empty value such
                            // as "en" passes through unchanged.
                            it.selectedDescriptionLanguage.ifEmpty { null }
                        },
                        isExpanded = state.isDescriptionExpanded
                    )
                    DescriptionAdvertBlock(
                        state = descriptionState,
                        onLanguageChange = remember(onEvent) {
                            LanguageChangeHandler(
                                onEvent = onEvent,
                            )
                        },
                        onToggleExpanded = remember(onEvent, descriptionState) {
                            // Keyed on descriptionState as well as onEvent, so a new action
                            // holding the current copy is built whenever that copied state
                            // changes, for example when the expand flag flips.
                            ToggleExpandedAction(
                                onEvent = onEvent,
                                descState = descriptionState,
                            )
                        },
                    )
                }
                is AdvertDetailViewTypeItem.CreditButtonBlock -> {
                    val inputState = item
                    // The button is disabled while state.isLoadingCreditButton is true.
                    CreditButtonBlock(
                        state = inputState.state,
                        enabled = !state.isLoadingCreditButton,
                        onEvent = onEvent,
                    )
                }
                is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> {
                    AskWareAnalyticsBlock(
                        state = item.state,
                        onButtonClick = remember(onEvent) { AskWareTypeClickHandler(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.CategoryBlock -> {
                    CategoryBlock(
                        state = item.state,
                        onCategoryClick = remember { ContentStringNoOpAction },
                    )
                }
                is AdvertDetailViewTypeItem.AdvertSellerBlock -> {
                    AdvertSellerBlock(
                        state = item.state,
                        isMultipleEnabled = state.isLoadingComplain,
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
