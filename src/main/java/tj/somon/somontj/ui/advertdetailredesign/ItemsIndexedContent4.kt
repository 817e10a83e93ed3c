/*
 * Renders one entry of a lazy grid of advert-detail blocks. It fetches the entry by index, casts
 * it to AdvertDetailViewTypeItem, puts a 4 dp gap above every entry except the first, and picks
 * the block composable that matches the entry's subtype, passing it the entry's state. The
 * handlers a block needs are built by helper functions and wrapped in remember, keyed on their
 * inputs. This keeps one handler instance across recompositions until onEvent, context, state or
 * the entry changes. Loading flags that belong to the whole page come from the shared UiState
 * rather than from the entry.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertHeaderBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertJobsHeaderBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertReviewsBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertReviewsEmptyBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertSellerBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AskWareAnalyticsBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.CategoryBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.CreditButtonBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.DescriptionAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.FeatureBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.ImeiAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.LocationAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.VideoAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.VinAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock.AdvertWriteToSellerBlock
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

/**
 * Holds the entry list, the screen's single action sink, the Android context and the current
 * UiState, which every block rendered by invoke draws on.
 */
class ItemsIndexedContent4(
    private val items: List<Any?>,
    private val onEvent: (AdvertDetailRedesignAction) -> Unit,
    private val context: Context,
    private val state: AdvertDetailRedesignState.UiState,
) {
    /**
     * i must be a valid index into items, because items[i] throws for an out-of-range index.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        val index = i
        // The cast throws ClassCastException for an entry of any other type, including a null
        // entry, since the list is typed List<Any?>.
        val item = items[index] as AdvertDetailViewTypeItem
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only index 0 skips the gap, so the first block sits flush at the top. With three
            // entries there are two gaps, 8 dp in total.
            if (index != 0) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                )
            }
            // Each branch hands item.state to the block of the same name. The blocks differ only
            // in which extra handlers and flags they receive.
            when (item) {
                is AdvertDetailViewTypeItem.AdvertHeaderBlock -> {
                    AdvertHeaderBlock(
                        advertDetailUiState = item.state,
                        event = onEvent,
                    )
                }
                is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> {
                    AdvertJobsHeaderBlock(jobsDetailUiState = item.state)
                }
                is AdvertDetailViewTypeItem.VinAdvertBlock -> {
                    // VinAdvertAction is passed as it is, with no remember, unlike the handlers
                    // built in the branches below.
                    VinAdvertBlock(
                        uiState = item.state,
                        action = VinAdvertAction,
                    )
                }
                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                    ImeiAdvertBlock(
                        uiState = item.state,
                        action = remember(context, state) { imeiAdvertAction(context, state) },
                        event = remember(onEvent) { imeiAdvertEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.LocationAdvertBlock -> {
                    LocationAdvertBlock(
                        uiState = item.state,
                        action = remember(context, item) { locationAdvertAction(context, item) },
                    )
                }
                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                    FeatureBlock(
                        featureBlockUiState = item.state,
                        event = remember(onEvent) { featuresAdvertEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.VideosAdvertBlock -> {
                    VideoAdvertBlock(
                        videoAdvertBlockUiState = item.state,
                        action = remember(onEvent) { videosAdvertAction(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                    DescriptionAdvertBlock(
                        descriptionAdvertBlockUiState = item.state,
                        event = remember(onEvent) { descriptionAdvertEvent(onEvent) },
                        action = remember(onEvent, item) { descriptionAdvertAction(onEvent, item) },
                    )
                }
                is AdvertDetailViewTypeItem.CreditButtonBlock -> {
                    // The credit button's loading flag is read from the screen-wide state, so it
                    // updates without a new entry.
                    CreditButtonBlock(
                        uiState = item.state,
                        isLoadingCreditButton = state.isLoadingCreditButton,
                        onEvent = onEvent,
                    )
                }
                is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> {
                    AskWareAnalyticsBlock(
                        askWareAnalyticsBlock = item.state,
                        event = remember(onEvent) { askWareAnalyticsEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.CategoryBlock -> {
                    // This handler depends only on context, not on onEvent, so changes to the
                    // action sink never rebuild it.
                    CategoryBlock(
                        uiState = item.state,
                        action = remember(context) { categoryEvent(context) },
                    )
                }
                is AdvertDetailViewTypeItem.AdvertSellerBlock -> {
                    // The complaint loading flag also comes from the screen-wide state, next to
                    // the entry's own seller data.
                    AdvertSellerBlock(
                        advertSellerBlockUiState = item.state,
                        isLoadingComplain = state.isLoadingComplain,
                        onEvent = onEvent,
                    )
                }
                is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> {
                    // This block and the two above it that receive onEvent get the raw action sink
                    // with no wrapper.
                    AdvertWriteToSellerBlock(uiState = item.state, onEvent = onEvent)
                }
                is AdvertDetailViewTypeItem.AdvertReviewsBlock -> {
                    AdvertReviewsBlock(
                        advertReviewsUiState = item.state,
                        onEvent = remember(onEvent) { advertReviewsEvent(onEvent) },
                    )
                }
                is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock -> {
                    AdvertReviewsEmptyBlock(
                        uiState = item.state,
                        onEvent = remember(onEvent) { advertReviewsEmptyEvent(onEvent) },
                    )
                }
            }
        }
    }
}
