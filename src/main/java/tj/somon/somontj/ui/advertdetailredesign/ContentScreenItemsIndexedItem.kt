/*
 * Draws one cell of the advert detail grid. The grid calls invoke with an index; the cell takes
 * that entry from items and picks the composable block from the entry's subtype. Block callbacks
 * either become AdvertRedesignEvent values sent to onEvent, or go to helper functions that receive
 * the Android context. Each block's own data comes from its item's state. Screen-wide flags, such
 * as the credit-button and complaint loading flags, come from the shared UiState. items must be
 * the same list the grid was sized from, because the index is used on it directly.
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
 * Implements the composable (LazyGridItemScope, Int) -> Unit function type, so an instance can be
 * handed to a lazy grid as its per-index item content.
 */
class ContentScreenItemsIndexedItem(
    private val items: List<AdvertDetailViewTypeItem>,
    private val onEvent: (AdvertRedesignEvent) -> Unit,
    private val context: Context,
    private val state: AdvertDetailRedesignState.UiState
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside items, for example index 5 on a
        // five-item list.
        val item = items[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds a 4 dp gap above every cell except the first, so index 0 sits flush at the top
            // and index 3 has a gap above it.
            if (index != 0) Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))
            // Each branch passes the item's own state to the matching block; values shared across
            // the screen are read from state instead.
            when (item) {
                is AdvertDetailViewTypeItem.AdvertHeaderBlock -> {
                    AdvertHeaderBlock(state = item.state, onEvent = onEvent)
                }

                is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> {
                    AdvertJobsHeaderBlock(state = item.state)
                }

                is AdvertDetailViewTypeItem.VinAdvertBlock -> {
                    VinAdvertBlock(state = item.state) { }
                }

                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                    // The first callback goes to onImeiOnClick with the context and the screen
                    // UiState; the trailing one wraps the value it receives in ShowImeiPrice.
                    ImeiAdvertBlock(state = item.state, { onImeiOnClick(context, state) }) {
                        onEvent(AdvertRedesignEvent.ShowImeiPrice(it))
                    }
                }

                is AdvertDetailViewTypeItem.LocationAdvertBlock -> {
                    LocationAdvertBlock(state = item.state) {
                        // Passes the whole item, not only its state, together with the context.
                        onLocationAdvertBlockClick(context, item)
                    }
                }

                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                    FeatureBlock(item.state) {
                        onEvent(AdvertRedesignEvent.ToggleFeaturesExpandedState)
                    }
                }

                is AdvertDetailViewTypeItem.VideosAdvertBlock -> {
                    VideoAdvertBlock(item.state) {
                        onEvent(AdvertRedesignEvent.OnVideoPlayerOpenClick)
                    }
                }

                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                    // Expanding the text always sends the fixed toggle event, while a click
                    // forwards whatever event the item's state carries.
                    DescriptionAdvertBlock(
                        state = item.state,
                        onExpandText = { onEvent(AdvertRedesignEvent.ToggleDescriptionExpandedState) },
                        onClick = { onEvent(item.state.event) }
                    )
                }

                is AdvertDetailViewTypeItem.CreditButtonBlock -> {
                    // The loading flag is screen-wide, so it is taken from UiState rather than the
                    // item; onEvent is passed through so the block can raise its own events.
                    CreditButtonBlock(
                        item.state,
                        state.isLoadingCreditButton,
                        onEvent
                    )
                }

                is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> {
                    // Wraps the value the block supplies in InitializeAskWareView before sending
                    // it.
                    AskWareAnalyticsBlock(item.state) { onEvent(AdvertRedesignEvent.InitializeAskWareView(it)) }
                }

                is AdvertDetailViewTypeItem.CategoryBlock -> {
                    // The click goes to onCategoryClick with only the context; the item's state is
                    // not passed along.
                    CategoryBlock(item.state) { onCategoryClick(context) }
                }

                is AdvertDetailViewTypeItem.AdvertSellerBlock -> {
                    // The complaint loading flag comes from the screen state, and the block raises
                    // its own events through onEvent.
                    AdvertSellerBlock(item.state, state.isLoadingComplain, onEvent)
                }
                is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> {
                    AdvertWriteToSellerBlock(item.state, onEvent)
                }
                is AdvertDetailViewTypeItem.AdvertReviewsBlock -> {
                    AdvertReviewsBlock(
                        state = item.state,
                        onReviewClick = { onEvent(AdvertRedesignEvent.OnAdvertReviewClick) },
                        onShowMoreClick = { onEvent(AdvertRedesignEvent.OnShowMoreReviewsClick) }
                    )
                }
                is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock -> {
                    AdvertReviewsEmptyBlock(state = item.state) {
                        // Forwards the event the block supplies unchanged.
                        onEvent(it)
                    }
                }
            }
        }
    }
}
